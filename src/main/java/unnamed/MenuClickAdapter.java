/*
 * Routes presses on main-window menu items: a Calculators item brings the calculators panel to the
 * front, a Back item returns to the main panel, and any other item opens the calculator named by
 * its text.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

final class MenuClickAdapter extends MouseAdapter
{
    private MainWindow owner;

    MenuClickAdapter(MainWindow owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent evt)
    {
        MainWindow t = owner;
        // The event source is cast to MenuItem, so this adapter works only on MenuItem components.
        String text = ((MenuItem)evt.getSource()).text;
        // This check comes first, so an item whose text starts with Back and also contains
        // Calculators shows the calculators panel.
        if (text.indexOf("Calculators") >= 0)
        {
            t.layeredPane.moveToFront(t.calculatorsPanel);
            t.mainPanel.setVisible(false);
            t.calculatorsPanel.setVisible(true);
        }
        else
        if (text.startsWith("Back"))
        {
            t.layeredPane.moveToFront(t.mainPanel);
            t.mainPanel.setVisible(true);
            t.calculatorsPanel.setVisible(false);
        }
        else
            t.resultsPanel.openCalculator(text);
    }
}
