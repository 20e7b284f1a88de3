/*
 * Runnable that calls load on the weblink table, passing the settings record's liverDisease value
 * as the argument.
 */
package unnamed;

public final class WeblinksReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public WeblinksReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.weblinkTable.load(settingsRecord.liverDisease);
	}
}
