/*
 * Runnable that calls load on the recipe table, passing the settings record's renalDisease value
 * as the argument.
 */
package unnamed;

public final class RecipesReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public RecipesReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.recipeTable.load(settingsRecord.renalDisease);
	}
}
