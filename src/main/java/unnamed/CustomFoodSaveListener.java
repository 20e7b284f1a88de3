/*
 * Forwards each Save button press to the editor's saveFood. That method checks the name, may ask
 * before replacing a food, and writes the form into the table.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Save button of the custom food editor.
 */
final class CustomFoodSaveListener implements ActionListener
{
    private CustomFoodEditor editor;
    CustomFoodSaveListener( CustomFoodEditor editor )
    {
        super();
        Objects.requireNonNull(editor);
        this.editor = editor;
    }
    public final void actionPerformed( ActionEvent e )
    {
        editor.saveFood();
    }
}
