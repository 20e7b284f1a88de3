/*
 * Runnable that calls load on the route table, passing the settings record's otherDisease value as
 * the argument.
 */
package unnamed;

public final class RoutesReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public RoutesReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.routeTable.load(settingsRecord.otherDisease);
	}
}
