/*
 * Each action builds a new ToolsPanel for the frame's current profile, stores it in the frame's
 * toolsPanel field in place of any earlier one, and shows it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Tools menu action that opens the math and conversion calculator.
 */
final class CalculatorListener implements ActionListener
{
    private MainFrame2     mainFrame;
    CalculatorListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        parent.toolsPanel = new ToolsPanel(parent, true, null, parent.profile);
        parent.toolsPanel.setVisible(true);
    }
}
