/*
 * Dispatches one action according to the key of the selected main tab. Most keys print the
 * relevant component through PrintHelper.printComponent, while groupstatistics prints its own
 * table. Statistics and reports refresh their panels rather than printing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

final class NavigationActionListener implements ActionListener
{
    private MainFrame2             mainFrame;
    NavigationActionListener( MainFrame2 frame )
    {
        super();
        Objects.requireNonNull(frame);
        mainFrame = frame;
    }
    public final void actionPerformed( ActionEvent e )
    {
        MainFrame2 parent = mainFrame;
        // openTabs must line up with tabbedPane indices. With no tab selected the index is -1 and
        // elementAt throws.
        String key = parent.profile.userPreferences.openTabs.elementAt(parent.
                    tabbedPane.getSelectedIndex());
        new PrintHelper();
        if (key.compareTo("logbook") == 0)
        {
            // Journal view tab 5 is printed with both flags false, and every other journal view
            // with both flags true. What the flags control is decided inside PrintHelper.
            if (parent.journalPanel.viewTabs.getSelectedIndex() == 5)
                PrintHelper.printComponent(parent.journalPanel.currentView(),
                        false, false);
            else
                PrintHelper.printComponent(parent.journalPanel.currentView(),
                        true, true);
        }
        else if (key.compareTo("chart") == 0)
        {
            PrintHelper.printComponent(parent.chartsPanel.view, true, true);
        }
        else if (key.compareTo("statistics") == 0)
        {
            // Statistics and reports are refreshed here instead of printed.
            parent.statisticsPanel.refresh();
        }
        else if (key.compareTo("groupstatistics") == 0)
        {
            parent.groupStatisticsPanel.printTable();
        }
        else if (key.compareTo("nutrition") == 0)
        {
            // Nutrition prints the component held in the panel's content container rather than the
            // panel itself.
            PrintHelper.printComponent(parent.nutritionPanel.content.
                    getComponent(), false, true);
        }
        else if (key.compareTo("reports") == 0)
        {
            parent.reportsPanel.refresh();
        }
        else
        {
            // Any key not listed above prints the selected tab's component directly, with flags
            // false and true.
            PrintHelper.printComponent(parent.tabbedPane.getSelectedComponent(),
                    false, true);
        }
    }
}
