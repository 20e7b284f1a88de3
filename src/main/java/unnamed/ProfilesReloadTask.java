/*
 * Runnable that calls loadProfile on the session, passing the settings record's jointDiabetes
 * value as the argument.
 */
package unnamed;

public final class ProfilesReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public ProfilesReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.profileTable.loadProfile(settingsRecord.jointDiabetes);
	}
}
