/*
 * Runnable that calls load on the data manager's custom food table, passing the settings record's
 * cardiacDisease value as the argument.
 */
package unnamed;

public final class CustomFoodsReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public CustomFoodsReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.customFoodTable.load(settingsRecord.cardiacDisease);
	}
}
