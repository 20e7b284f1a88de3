/*
 * Refreshes the main window's results panel whenever the calculate action fires, with the refresh
 * button disabled during the refresh.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class CalculateActionListener implements ActionListener
{
    private MainWindow owner;

    CalculateActionListener(MainWindow owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        // The button is disabled before the refresh call and enabled again right after it, so it
        // is greyed out only while the refresh runs.
        owner.refreshButton.setEnabled(false);
        owner.resultsPanel.refresh();
        owner.refreshButton.setEnabled(true);
    }
}
