package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Edit menu action that opens the list editor on the journal's food categories, then reloads the
 * journal's lists so the edits show.
 */
final class FoodCategoriesListener implements ActionListener
{
    private MainFrame2     mainFrame;
    FoodCategoriesListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        new GroupEditorDialog(mainFrame, "Edit Food Categories (Groups)",
                mainFrame.dataHub.profileTable.loadList("foodCategoryList")).setVisible(true);
        mainFrame.journalPanel.refreshData();
    }
}
