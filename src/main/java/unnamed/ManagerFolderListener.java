package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/** New Folder button of a manager: an empty form for a folder. */
final class ManagerFolderListener implements ActionListener
{
    private ManagerDialog window;

    ManagerFolderListener(final ManagerDialog window) {
        Objects.requireNonNull(window);
        this.window = window;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        this.window.currentPanel = null;
        this.window.showFolderView();
    }
}
