/*
 * Routes the splits editor's OK button to close, which commits any cell edit and disposes the
 * dialog; the event is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * OK button of the splits editor.
 */
final class SplitsOkListener implements ActionListener {

    private SplitsEditor editor;

    SplitsOkListener(SplitsEditor editor) {
        Objects.requireNonNull(editor);
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        editor.close();
    }
}
