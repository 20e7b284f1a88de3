/*
 * Runnable that loads the favorites table, where the record's familyDisease value "Y" selects the
 * shared copy and any other value selects the private one.
 */
package unnamed;

public final class FavoritesReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public FavoritesReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.favoritesTable.load(settingsRecord.familyDisease);
	}
}
