package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Edit menu action that opens the predefined meals (programs) editor unless another group member
 * holds the table.
 */
final class PredefinedMealsListener implements ActionListener
{
    private MainFrame2     mainFrame;
    PredefinedMealsListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        if (!parent.isLockedForOthers(parent.dataHub.mealProgramTable))
        {
            new MainPanel(parent, "Edit Predefined Meals (Programs)", parent.dataHub,
                    parent.profile).setVisible(true);
        }
    }
}
