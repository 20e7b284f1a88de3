/*
 * Runnable that calls load on the grocery list table, passing the settings record's glandDisease
 * value as the argument.
 */
package unnamed;

public final class GroceryListReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public GroceryListReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.groceryListTable.load(settingsRecord.glandDisease);
	}
}
