package unnamed;

import javax.swing.JFrame;

/**
 * Follows the main window's moves and resizes: remembers its bounds and fits the side panels.
 */
final class LayoutUtil
{
    static void adjustLayout(JFrame frame)
    {
        WindowBounds.saveBounds(frame);
        if (frame instanceof MainFrame2)
            ((MainFrame2)frame).adjustDividers();
    }
}
