/*
 * Window listener that, when the window is closed, hides the given MainFrame2 and then releases it
 * with dispose.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogCloseHandler extends WindowAdapter {
    private MainFrame2 frame = null;

    DialogCloseHandler(MainFrame2 frame) {
        super();
        this.frame = frame;
    }

    @Override
    public final void windowClosing(WindowEvent event) {
        this.frame.setVisible(false);
        this.frame.dispose();
    }
}
