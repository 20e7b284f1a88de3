package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

/**
 * Calories Required button of the calories required and target weight calculator.
 */
final class CaloriesRequiredCalculateListener implements ActionListener
{
    private EquipmentPanel calculator;
    CaloriesRequiredCalculateListener( EquipmentPanel calculator )
    {
        super();
        Objects.requireNonNull(calculator);
        this.calculator = calculator;
    }
    public final void actionPerformed( ActionEvent e )
    {
        calculator.calculateCalories();
    }
}
