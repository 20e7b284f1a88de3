/*
 * Each time the action fires, creates a new modal AccessDialog, stores it in the frame's
 * coursePanel field and shows it, so setVisible blocks until it closes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the heart rate timer and calculator.
 */
final class HeartRateListener implements ActionListener
{
    private MainFrame2     mainFrame;
    HeartRateListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        parent.coursePanel = new AccessDialog(parent, true, null);
        parent.coursePanel.setVisible(true);
    }
}
