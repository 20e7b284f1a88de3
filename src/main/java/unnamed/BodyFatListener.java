package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the body fat calculator for the current profile.
 */
final class BodyFatListener implements ActionListener
{
    private MainFrame2     mainFrame;
    BodyFatListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        parent.mealPlanPanel = new MealPlanPanel(parent, true, null, parent.profile, null);
        parent.mealPlanPanel.setVisible(true);
    }
}
