package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the distance, time, pace and speed calculator.
 */
final class PaceListener implements ActionListener
{
    private MainFrame2     mainFrame;
    PaceListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        parent.messagePanel = new MessagePanel(parent, true, null, parent.profile);
        parent.messagePanel.setVisible(true);
    }
}
