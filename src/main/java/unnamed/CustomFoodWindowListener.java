package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowAdapter;
import java.util.Objects;

/**
 * Close box of the custom food editor: closes it as the Close button does.
 */
final class CustomFoodWindowListener extends WindowAdapter
{
    private CustomFoodEditor editor;
    CustomFoodWindowListener( CustomFoodEditor editor )
    {
        super();
        Objects.requireNonNull(editor);
        this.editor = editor;
    }
    public final void windowClosing( WindowEvent e )
    {
        editor.close();
    }
}
