/*
 * Runnable that loads the equipment table, where the record's queryDisease value "Y" selects the
 * shared copy and any other value selects the private one.
 */
package unnamed;

public final class EquipmentReloadTask
	implements Runnable
{
	private NutritionProfile settingsRecord;
	private DataManager dataManager;

	public EquipmentReloadTask(DataManager manager, NutritionProfile record)
	{
		settingsRecord = record;
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.equipmentTable.load(settingsRecord.queryDisease);
	}
}
