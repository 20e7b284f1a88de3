package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Target Weight button of the calories required and target weight calculator.
 */
final class TargetWeightCalculateListener implements ActionListener
{
    private EquipmentPanel calculator;
    TargetWeightCalculateListener( EquipmentPanel calculator )
    {
        super();
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }
    public final void actionPerformed( ActionEvent e )
    {
        calculator.calculateTargetWeight();
    }
}
