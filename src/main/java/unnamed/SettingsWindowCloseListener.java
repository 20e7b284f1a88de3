/*
 * When the window is closing and canEdit reports true, saves the toolbar state, then releases the
 * toolbar's resources, then hides and disposes the window. The state is saved while the toolbar
 * still holds its resources; if canEdit is false nothing happens here.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Objects;

final class SettingsWindowCloseListener extends WindowAdapter
{
    private ExerciseEditor window;
    
    SettingsWindowCloseListener(final ExerciseEditor window) {
        Objects.requireNonNull(window);
        this.window = window;
    }
    
    @Override
    public final void windowClosing(final WindowEvent e) {
        final ExerciseEditor exerciseEditor = this.window;
        if (exerciseEditor.canEdit()) {
            exerciseEditor.toolPanel.toolbar.saveState();
            exerciseEditor.toolPanel.toolbar.releaseResources();
            exerciseEditor.setVisible(false);
            exerciseEditor.dispose();
        }
    }
}
