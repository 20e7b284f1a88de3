/*
 * Reapplies LayoutUtil.adjustLayout to the frame whenever the watched component is moved or
 * resized, so both events lead to the same layout pass.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class WindowResizeListener extends ComponentAdapter
{
    private MainFrame2 frame;
    
    WindowResizeListener(final MainFrame2 frame) {
        this.frame = frame;
    }
    
    @Override
    public final void componentMoved(final ComponentEvent e) {
        LayoutUtil.adjustLayout(this.frame);
    }
    
    @Override
    public final void componentResized(final ComponentEvent e) {
        LayoutUtil.adjustLayout(this.frame);
    }
}
