package unnamed;

import java.util.Objects;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * The profile picker's list of profile names. As the user types a name, refresh() selects the first
 * profile whose name begins with the typed text.
 */
final class ProfileList extends JList
{
    private ProfileListView panel;

    ProfileList(final ProfileListView panel) {
        super(panel.names);
        Objects.requireNonNull(panel);
        this.panel = panel;
        this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    final void refresh() {
        String typed = this.panel.nameField.getText().trim().toLowerCase();
        for (int i = 0; i < this.panel.names.size(); i++) {
            if (((String) this.panel.names.elementAt(i)).toLowerCase().startsWith(typed)) {
                this.setSelectedIndex(i);
                this.ensureIndexIsVisible(i);
                return;
            }
        }
        this.clearSelection();
    }
}
