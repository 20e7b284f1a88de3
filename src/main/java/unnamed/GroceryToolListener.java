package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the grocery list manager unless another group member holds the
 * table.
 */
final class GroceryToolListener implements ActionListener
{
    private MainFrame2     mainFrame;
    GroceryToolListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        if (!parent.isLockedForOthers(parent.dataHub.groceryListTable))
        {
            parent.auxiliaryPanel = new AuxiliaryPanel(parent, "Grocery List Manager", parent.dataHub);
            parent.auxiliaryPanel.setVisible(true);
        }
    }
}
