package unnamed;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Shared dialog settings, applied right after a dialog has set its bounds.
 */
public final class DialogUtils {

    /**
     * Moves the window back inside the usable screen area; bounds centred on a small or
     * off-screen owner can come out negative.
     */
    public static void center(Window window) {
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        Rectangle bounds = window.getBounds();
        int x = Math.max(screen.x, Math.min(bounds.x, screen.x + screen.width - bounds.width));
        int y = Math.max(screen.y, Math.min(bounds.y, screen.y + screen.height - bounds.height));
        window.setLocation(x, y);
    }
}
