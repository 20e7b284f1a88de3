package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * The input wizard's Calculate button: any two of distance, time and pace give the third and the
 * speed.
 */
final class CalculateListener implements ActionListener {

    private InputWizardDialog wizard;

    CalculateListener(InputWizardDialog dialog) {
        Objects.requireNonNull(dialog);
        wizard = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (wizard.calculator.calculate(wizard)) {
            wizard.changed = true;
        } else {
            new ConfirmDialog2(wizard.mainWindow.frame, "Message", false,
                    "<html><b>Enter any two of distance, time and pace.</b></html>").setVisible(true);
        }
    }
}
