/*
 * Forwards each Delete button press to the editor's deleteFood. That method returns at once when
 * no food is shown and otherwise asks before removing the food.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Delete button of the custom food editor.
 */
final class CustomFoodDeleteListener implements ActionListener
{
    private CustomFoodEditor editor;
    CustomFoodDeleteListener( CustomFoodEditor editor )
    {
        super();
        Objects.requireNonNull(editor);
        this.editor = editor;
    }
    public final void actionPerformed( ActionEvent e )
    {
        editor.deleteFood();
    }
}
