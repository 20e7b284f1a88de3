/*
 * Forwards every action event to the ProfileEditorDialog it was built with, by calling its
 * openAccessDialog. The event's contents are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class ForwardingActionListener
implements ActionListener {
    private ProfileEditorDialog target;

    /**
     * Null is rejected here, so actionPerformed always has a target to call.
     */
    ForwardingActionListener(ProfileEditorDialog profileEditorDialog) {
        Objects.requireNonNull(profileEditorDialog);
        this.target = profileEditorDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        this.target.openAccessDialog();
    }
}
