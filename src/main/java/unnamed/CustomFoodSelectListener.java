package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import java.util.Objects;

/**
 * A food picked in the custom food editor's list: shows it in the form.
 */
final class CustomFoodSelectListener implements ListSelectionListener
{
    private CustomFoodEditor editor;
    CustomFoodSelectListener( CustomFoodEditor editor )
    {
        super();
        Objects.requireNonNull(editor);
        this.editor = editor;
    }
    public final void valueChanged( ListSelectionEvent e )
    {
        editor.showSelected();
    }
}
