/*
 * Shows the main frame's chart window on each action, creating it on first use and keeping it in
 * the frame's helpPanel field so that later actions reuse the same window.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ChartWindowListener implements ActionListener
{
    private MainFrame2             mainFrame;
    ChartWindowListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        if (parent.helpPanel == null)
            parent.helpPanel = new ChartWindow(parent,
                parent.dataHub);
        parent.helpPanel.setVisible(true);
    }
}
