package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * View menu action that shows the journal meal tab's tools window again.
 */
final class MealTabToolsListener implements ActionListener
{
    private MainFrame2             mainFrame;
    MealTabToolsListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        mainFrame.journalPanel.showMealTools();
    }
}
