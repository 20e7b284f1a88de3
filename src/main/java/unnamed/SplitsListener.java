/*
 * On each action opens a new splits calculator for the frame's profile, stores it in the frame's
 * setupPanel field, replacing any earlier one, and shows it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the splits calculator.
 */
final class SplitsListener implements ActionListener
{
    private MainFrame2     mainFrame;
    SplitsListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        parent.setupPanel = new SetupPanel(parent, true, null, parent.profile);
        parent.setupPanel.setVisible(true);
    }
}
