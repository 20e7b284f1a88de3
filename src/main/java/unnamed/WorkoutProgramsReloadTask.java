package unnamed;

/**
 * Loads the workout program table, passing skinDisease from the record as its filter.
 */
public final class WorkoutProgramsReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public WorkoutProgramsReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.workoutProgramTable.load(settingsRecord.skinDisease);
	}
}
