package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the recipe manager unless another group member holds the table.
 */
final class RecipeToolListener implements ActionListener
{
    private MainFrame2     mainFrame;
    RecipeToolListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        if (!parent.isLockedForOthers(parent.dataHub.recipeTable))
        {
            parent.recipePanel = new RecipePanel(parent, "Recipe Manager", parent.dataHub);
            parent.recipePanel.setVisible(true);
        }
    }
}
