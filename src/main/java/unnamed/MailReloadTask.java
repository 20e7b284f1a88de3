/*
 * Runnable that calls load on the mail table with an empty string, using no settings record.
 */
package unnamed;

public final class MailReloadTask
	implements Runnable
{
	private DataManager dataManager;

	public MailReloadTask(DataManager manager)
	{
		dataManager = manager;
	}

	@Override
	public final void run()
	{
		dataManager.mailTable.load("");
	}
}
