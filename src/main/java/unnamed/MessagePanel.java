/*
 * Modal or modeless dialog that holds a FieldFocusHelper form for the given profile. It passes the
 * size, title and Calculate and Reset buttons to CalculatorInput.finish.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JDialog;

/**
 * The distance, time, pace and speed calculator (Tools menu); its fields are a FieldFocusHelper.
 */
public final class MessagePanel extends JDialog {

    MainFrame2 frame;
    ProfileDataSource owner;
    NutritionProfile profile;
    FieldFocusHelper form;

    public MessagePanel(MainFrame2 frame, boolean modal, ProfileDataSource owner, NutritionProfile profile) {
        super(frame, modal);
        this.frame = frame;
        this.owner = owner;
        this.profile = profile;
        // The form must exist before finish is called, because both button listeners are built
        // around it.
        form = new FieldFocusHelper(frame, profile);
        getContentPane().add(form, BorderLayout.CENTER);
        CalculatorInput.finish(this, frame, 400, 240, "Distance, Time, Pace, Speed Calculator",
                CalculatorInput.button("Calculate", new PaceCalculateListener(form)),
                CalculatorInput.button("Reset", new FocusCommandListener(form)));
    }
}
