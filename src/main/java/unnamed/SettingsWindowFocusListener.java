/*
 * Forwards focus gain and loss to ExerciseEditor's static selectOnFocus and deselectOnFocus, which
 * act on the event alone, so the behaviour follows whatever component this listener is attached
 * to.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Objects;

final class SettingsWindowFocusListener extends FocusAdapter
{
    private ExerciseEditor window;
    
    SettingsWindowFocusListener(final ExerciseEditor window) {
        Objects.requireNonNull(window);
        this.window = window;
    }
    
    @Override
    public final void focusGained(final FocusEvent e) {
        ExerciseEditor.selectOnFocus(e);
    }
    
    @Override
    public final void focusLost(final FocusEvent e) {
        ExerciseEditor.deselectOnFocus(e);
    }
}
