/*
 * Runnable that calls load on the meal program table, passing the settings record's mentalDisease
 * value as the argument.
 */
package unnamed;

public final class MealProgramsReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public MealProgramsReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.mealProgramTable.load(settingsRecord.mentalDisease);
	}
}
