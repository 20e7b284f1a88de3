/*
 * Forwards each New button press to the editor's newFood, which clears the list selection and
 * empties the form for a new food.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * New button of the custom food editor.
 */
final class CustomFoodNewListener implements ActionListener
{
    private CustomFoodEditor editor;
    CustomFoodNewListener( CustomFoodEditor editor )
    {
        super();
        Objects.requireNonNull(editor);
        this.editor = editor;
    }
    public final void actionPerformed( ActionEvent e )
    {
        editor.newFood();
    }
}
