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
        final ExerciseEditor exerciseEditor = this.window;
        final FocusEvent event = e;
        ExerciseEditor.selectOnFocus(event);
    }
    
    @Override
    public final void focusLost(final FocusEvent e) {
        final ExerciseEditor exerciseEditor = this.window;
        final FocusEvent event = e;
        ExerciseEditor.deselectOnFocus(event);
    }
}
