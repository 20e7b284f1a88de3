package unnamed;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.util.Objects;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

final class WorkspaceSetup implements Runnable
{
    private ProfileLoader loader;
    
    WorkspaceSetup(final ProfileLoader loader1) {
        Objects.requireNonNull(loader1);
        this.loader = loader1;
    }
    
    public final void run() {
        final MainFrame2 window = this.loader.window;
        window.groupMode = !window.profile.userPreferences.bloodPressureFlag.equals("Y");
        window.refreshGroupCombo();
        window.refreshProfileCombo();
        window.profileCombo.setSelectedItem(window.currentProfile);
        window.profileCombo.setEnabled(window.groupMode);
        window.groupCombo.setEnabled(window.groupMode);
        window.exercisesItem.setEnabled(window.groupMode);
        window.predefinedMealsItem.setEnabled(window.groupMode);
        window.predefinedWorkoutsItem.setEnabled(window.groupMode);
        window.setupItem.setEnabled(window.groupMode);
        window.groupCombo.setEnabled(window.groupMode);
        window.groupStatisticsItem.setEnabled(window.groupMode);
        if (window.maxClients < 2) {
            window.groupStatisticsItem.setEnabled(false);
            window.messagingItem.setEnabled(false);
            window.groupCombo.setEnabled(false);
            window.messageButton.setEnabled(false);
            window.editMenu.remove(window.messagingItem);
            window.reportsMenu.remove(window.groupStatisticsItem);
            window.profilePanel.remove(window.messageButton);
            window.profilePanel.remove(window.groupCombo);
            window.profilePanel.setMaximumSize(new Dimension(450, 30));
            window.profilePanel.setMinimumSize(new Dimension(450, 30));
            window.profilePanel.setPreferredSize(new Dimension(450, 30));
        }
        else if (!window.groupMode) {
            window.reportsMenu.remove(window.groupStatisticsItem);
            window.profilePanel.remove(window.groupCombo);
            window.profilePanel.setMaximumSize(new Dimension(510, 30));
            window.profilePanel.setMinimumSize(new Dimension(510, 30));
            window.profilePanel.setPreferredSize(new Dimension(510, 30));
        }
        window.foodDatabaseItem.setEnabled(!window.profile.userPreferences.bodyFatFlag.equals("Y"));
        try {
            final Image image = new ImageIcon(window.getClass().getResource("/images/logbook/wmCrossHairCursor.gif")).getImage();
            window.busyCursor = window.getToolkit().createCustomCursor(image, new Point(6, 6), "WM CrossHair Cursor");
        }
        catch (Exception ex) {}
        window.loadTabsForProfile();
        window.getContentPane().remove(window.loadingPanel);
        window.loadingPanel = null;
        window.loadingLabel = null;
        window.getContentPane().add(window.contentPanel, "Center");
        window.getContentPane().validate();
        window.setVisible(true);
        if (!window.profile.userPreferences.heartDiseaseFlag.equals("Y")) {
            final HomePanelSwap startupSwitcher = new HomePanelSwap(window);
            try {
                SwingUtilities.invokeLater(startupSwitcher);
            }
            catch (Exception ex2) {}
        }
        window.retryTimer = new Timer(30000, new JournalLockAction(window, window.dataHub));
        window.retryTimer.setRepeats(true);
        window.retryTimer.start();
        window.scheduleSplashClose();
        if (window.dataHub.globalPreferences.getBoolean("openWelcomeDialog")) {
            window.showWelcomeDialog();
        }
        if (window.maxClients > 1) {
            window.messageButton.setEnabled(false);
            window.messagingItem.setEnabled(false);
            final UnreadMailPrompt mailChecker = new UnreadMailPrompt(window);
            try {
                SwingUtilities.invokeLater(mailChecker);
            }
            catch (Exception ex3) {}
        }
        window.profileSelected = true;
        window.showSmallCalendar();
        window.showSpecialInfo();
    }
}
