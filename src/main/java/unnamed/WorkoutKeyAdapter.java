/*
 * Passes every key press to the workout panel's handleKey; key releases and typed keys keep
 * KeyAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

final class WorkoutKeyAdapter extends KeyAdapter
{
    private WorkoutPanel   panel;
    WorkoutKeyAdapter( WorkoutPanel wPanel )
    {
        super();
        Objects.requireNonNull(wPanel);
        panel = wPanel;
    }
    public final void keyPressed( KeyEvent e )
    {
        panel.handleKey(e);
    }
}
