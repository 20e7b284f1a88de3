/*
 * Revalidates the frame so its layout is recomputed, applies LayoutUtil.adjustLayout, then
 * repaints so the adjusted layout is drawn.
 */
package unnamed;

import javax.swing.JFrame;

final class RepaintTask implements Runnable
{
    private JFrame frame;
    
    RepaintTask(final MainFrame2 frame) {
        this.frame = frame;
    }
    
    @Override
    public final void run() {
        this.frame.revalidate();
        LayoutUtil.adjustLayout(this.frame);
        this.frame.repaint();
    }
}
