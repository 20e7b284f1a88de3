package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the web link manager unless another group member holds the table.
 */
final class WebLinkToolListener implements ActionListener
{
    private MainFrame2     mainFrame;
    WebLinkToolListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        if (!parent.isLockedForOthers(parent.dataHub.weblinkTable))
        {
            parent.webLinkPanel = new WebLinkPanel(parent, "Web Link Manager", parent.dataHub);
            parent.webLinkPanel.setVisible(true);
        }
    }
}
