package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Close button of the custom food editor: saves the table and releases its lock.
 */
final class CustomFoodCloseListener implements ActionListener
{
    private CustomFoodEditor editor;
    CustomFoodCloseListener( CustomFoodEditor editor )
    {
        super();
        Objects.requireNonNull(editor);
        this.editor = editor;
    }
    public final void actionPerformed( ActionEvent e )
    {
        editor.close();
    }
}
