/*
 * Turns the ExerciseEditor's editing on on an action, but only when canEdit reports true;
 * otherwise the event is ignored and the state stays as it was.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class SettingsEnableListener implements ActionListener
{
    private ExerciseEditor window;
    
    SettingsEnableListener(final ExerciseEditor window) {
        Objects.requireNonNull(window);
        this.window = window;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) {
        final ExerciseEditor exerciseEditor = this.window;
        if (exerciseEditor.canEdit()) {
            exerciseEditor.setEditable(true);
        }
    }
}
