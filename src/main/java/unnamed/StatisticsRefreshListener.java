package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Recomputes the Statistics tab when its range or category changes or Refresh is pressed.
 */
final class StatisticsRefreshListener implements ActionListener {

    private StatisticsPanel2 owner;

    StatisticsRefreshListener(StatisticsPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent a) {
        owner.refresh();
    }
}
