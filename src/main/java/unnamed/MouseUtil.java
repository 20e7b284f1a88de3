package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * Mouse helpers for popup menus that work the same on every system.
 */
public final class MouseUtil {

    /**
     * True for the system's popup trigger (on press or release) and for a right-button press.
     */
    public static boolean isPopupTrigger(MouseEvent e) {
        return e.isPopupTrigger()
                || (e.getID() == MouseEvent.MOUSE_PRESSED && e.getButton() == MouseEvent.BUTTON3);
    }

    public static Point getPoint(MouseEvent e) {
        return e.getPoint();
    }
}
