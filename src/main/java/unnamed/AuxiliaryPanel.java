package unnamed;

/**
 * The grocery list manager, a modal dialog over dataHub.groceryListTable (Tools menu): folders and
 * grocery items (QuoteRecord) with a quantity and a note.
 */
public final class AuxiliaryPanel extends ManagerDialog
{
    public AuxiliaryPanel(MainFrame2 frame, String title, DataManager dataHub)
    {
        super(frame, title, dataHub, dataHub.groceryListTable,
                new String[] { "Item:", "Quantity:", "Note:" }, 2, false, false);
        wire(new ManagerClearListener(this), new ManagerCancelListener(this), new ManagerEditListener(this),
                new ManagerFindListener(this), new ManagerWindowCloseListener(this), new ManagerFocusListener(this));
        start(null);
    }

    final Object newRecord()
    {
        return new QuoteRecord();
    }

    final String[] valuesOf(Object record)
    {
        QuoteRecord r = (QuoteRecord) record;
        return new String[] { r.name, r.hemisphere, r.weather };
    }

    final void store(Object record, String[] values)
    {
        QuoteRecord r = (QuoteRecord) record;
        r.name = values[0];
        r.hemisphere = values[1];
        r.weather = values[2];
    }
}
