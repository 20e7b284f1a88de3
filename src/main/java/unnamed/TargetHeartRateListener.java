package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the target heart rate calculator for the current profile.
 */
final class TargetHeartRateListener implements ActionListener
{
    private MainFrame2     mainFrame;
    TargetHeartRateListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        parent.targetPanel = new TargetPanel(parent, true, null, parent.profile);
        parent.targetPanel.setVisible(true);
    }
}
