/*
 * Shows a dialog holding a workout panel's primary, secondary and additional info, then writes the
 * dialog's returned info back to the panel's additionalInfo field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class AdditionalInfoListener implements ActionListener
{
    private WorkoutPanel   panel;
    AdditionalInfoListener( WorkoutPanel wPanel )
    {
        super();
        Objects.requireNonNull(wPanel);
        panel = wPanel;
    }
    public final void actionPerformed( ActionEvent e )
    {
        WorkoutPanel parent = panel;
        parent.editor.prepare();
        // Editing in the dialog is enabled only while the panel is not locked.
        AdditionalInfoDialog ai = new AdditionalInfoDialog(
                parent.editor.frame,
                parent.primaryInfo,
                parent.secondaryInfo,
                parent.additionalInfo,
                !parent.locked,
                "Additional Information");
        ai.setVisible(true);
        parent.additionalInfo = ai.getInfo();
    }
}
