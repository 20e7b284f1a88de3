package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the calories burned calculator for the current profile.
 */
final class CaloriesBurnedListener implements ActionListener
{
    private MainFrame2     mainFrame;
    CaloriesBurnedListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        parent.groceryPanel = new GroceryPanel(parent, true, null, parent.profile);
        parent.groceryPanel.setVisible(true);
    }
}
