package unnamed;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.prefs.Preferences;

/**
 * Keeps the main window's size and position between runs in the user preferences.
 */
final class WindowBounds
{
    private static Window window = null;
    private static Rectangle defaultBounds = null;

    private static Preferences store()
    {
        return Preferences.userNodeForPackage(WindowBounds.class);
    }

    // sets the saved bounds when they are on a screen, else the default; true when saved ones were used
    static boolean restoreBounds(Window frame, Rectangle defaults)
    {
        window = frame;
        defaultBounds = defaults;
        Preferences prefs = store();
        Rectangle saved = new Rectangle(prefs.getInt("x", 0), prefs.getInt("y", 0),
                                        prefs.getInt("w", 0), prefs.getInt("h", 0));
        boolean restored = false;
        if (saved.width > 0 && saved.height > 0)
        {
            for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices())
            {
                if (device.getDefaultConfiguration().getBounds().intersects(saved))
                    restored = true;
            }
        }
        frame.setBounds(restored ? saved : defaults);
        return restored;
    }

    // remembers the bounds of a normal (not maximized) window
    static void saveBounds(Window frame)
    {
        if (!frame.isShowing() || ((frame instanceof Frame)
            && (((Frame)frame).getExtendedState() & Frame.MAXIMIZED_BOTH) != 0))
            return;
        Rectangle bounds = frame.getBounds();
        Preferences prefs = store();
        prefs.putInt("x", bounds.x);
        prefs.putInt("y", bounds.y);
        prefs.putInt("w", bounds.width);
        prefs.putInt("h", bounds.height);
    }

    // forgets the saved bounds and puts the window back to its default size and position
    static void resetBounds()
    {
        Preferences prefs = store();
        prefs.remove("x");
        prefs.remove("y");
        prefs.remove("w");
        prefs.remove("h");
        if (window == null)
            return;
        if (window instanceof Frame)
            ((Frame)window).setExtendedState(Frame.NORMAL);
        window.setBounds(defaultBounds);
    }
}
