/*
 * Opens the calculator named Nutrition in the main window's results panel on each action event and
 * ignores the event's details.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NutritionActionListener implements ActionListener
{
    private MainWindow owner;

    NutritionActionListener(MainWindow owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        owner.resultsPanel.openCalculator("Nutrition");
    }
}
