/*
 * Runnable that loads the exercise table, where the record's eyeDisease value "Y" selects the
 * shared copy and any other value selects the private one.
 */
package unnamed;

public final class ExercisesReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public ExercisesReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.exerciseTable.load(settingsRecord.eyeDisease);
	}
}
