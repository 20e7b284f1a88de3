/*
 * Plugs the recipe table into the shared manager dialog by giving the twelve field labels,
 * creating empty ContactInfo records and mapping a record to and from the form's values. The photo
 * list is taken from the record's phones. The constructor hooks up the listeners through wire
 * before start(null) runs.
 */
package unnamed;

/**
 * The recipe manager, a modal dialog over dataHub.recipeTable (Tools menu): folders and recipes
 * (ContactInfo) with one serving's nutrients, in the journal's food columns, and photos. The
 * journal's food lookup finds the recipes (FoodStore.parseVersion, scaleNutrients).
 */
public final class RecipePanel extends ManagerDialog
{
    public RecipePanel(MainFrame2 frame, String title, DataManager dataHub)
    {
        super(frame, title, dataHub, dataHub.recipeTable,
                new String[] { "Name:", "Serving Size:", "Point/GI:", "Weight (g):", "Calories:", "Fat (g):",
                    "Chol. (mg):", "Sodium (mg):", "Carbs (g):", "Fiber (g):", "Sugar (g):", "Protein (g):" },
                -1, true, false);
        wire(new ManagerClearListener(this), new ManagerCancelListener(this), new ManagerEditListener(this),
                new ManagerFindListener(this), new ManagerWindowCloseListener(this), new ManagerFocusListener(this));
        start(null);
    }

    final Object newRecord()
    {
        return new ContactInfo();
    }

    final String[] valuesOf(Object record)
    {
        ContactInfo r = (ContactInfo) record;
        // The order must follow the labels: index 0 is Name, 1 is Serving Size, and so on up to
        // 11, Protein, here and in store.
        return new String[] { r.name, r.subStatus, r.position, r.weight, r.category, r.favorite, r.channel,
            r.origin, r.codeBlock, r.filePath, r.summary, r.priority };
    }

    final void store(Object record, String[] values)
    {
        ContactInfo r = (ContactInfo) record;
        r.name = values[0];
        r.subStatus = values[1];
        r.position = values[2];
        r.weight = values[3];
        r.category = values[4];
        r.favorite = values[5];
        r.channel = values[6];
        r.origin = values[7];
        r.codeBlock = values[8];
        r.filePath = values[9];
        r.summary = values[10];
        r.priority = values[11];
    }

    final StringList photosOf(Object record)
    {
        // Returns the record's own list, so changes the dialog makes to it stay on the record.
        return ((ContactInfo) record).phones;
    }
}
