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
        final MainFrame2 mainFrame2 = window;
        window.groupMode = !window.profile.userPreferences.bloodPressureFlag.equals("Y");
        mainFrame2.refreshGroupCombo();
        mainFrame2.refreshProfileCombo();
        mainFrame2.profileCombo.setSelectedItem(mainFrame2.currentProfile);
        mainFrame2.profileCombo.setEnabled(mainFrame2.groupMode);
        mainFrame2.groupCombo.setEnabled(mainFrame2.groupMode);
        mainFrame2.exercisesItem.setEnabled(mainFrame2.groupMode);
        mainFrame2.predefinedMealsItem.setEnabled(mainFrame2.groupMode);
        mainFrame2.predefinedWorkoutsItem.setEnabled(mainFrame2.groupMode);
        mainFrame2.setupItem.setEnabled(mainFrame2.groupMode);
        mainFrame2.groupCombo.setEnabled(mainFrame2.groupMode);
        mainFrame2.groupStatisticsItem.setEnabled(mainFrame2.groupMode);
        if (mainFrame2.maxClients < 2) {
            mainFrame2.groupStatisticsItem.setEnabled(false);
            mainFrame2.messagingItem.setEnabled(false);
            mainFrame2.groupCombo.setEnabled(false);
            mainFrame2.messageButton.setEnabled(false);
            mainFrame2.editMenu.remove(mainFrame2.messagingItem);
            mainFrame2.reportsMenu.remove(mainFrame2.groupStatisticsItem);
            mainFrame2.profilePanel.remove(mainFrame2.messageButton);
            mainFrame2.profilePanel.remove(mainFrame2.groupCombo);
            mainFrame2.profilePanel.setMaximumSize(new Dimension(450, 30));
            mainFrame2.profilePanel.setMinimumSize(new Dimension(450, 30));
            mainFrame2.profilePanel.setPreferredSize(new Dimension(450, 30));
        }
        else if (!mainFrame2.groupMode) {
            mainFrame2.reportsMenu.remove(mainFrame2.groupStatisticsItem);
            mainFrame2.profilePanel.remove(mainFrame2.groupCombo);
            mainFrame2.profilePanel.setMaximumSize(new Dimension(510, 30));
            mainFrame2.profilePanel.setMinimumSize(new Dimension(510, 30));
            mainFrame2.profilePanel.setPreferredSize(new Dimension(510, 30));
        }
        mainFrame2.foodDatabaseItem.setEnabled(!mainFrame2.profile.userPreferences.bodyFatFlag.equals("Y"));
        final MainFrame2 mainFrame3 = mainFrame2;
        try {
            final Image image = new ImageIcon(mainFrame3.getClass().getResource("/images/logbook/wmCrossHairCursor.gif")).getImage();
            mainFrame3.busyCursor = mainFrame3.getToolkit().createCustomCursor(image, new Point(6, 6), "WM CrossHair Cursor");
        }
        catch (Exception ex) {}
        mainFrame2.loadTabsForProfile();
        mainFrame2.getContentPane().remove(mainFrame2.loadingPanel);
        mainFrame2.loadingPanel = null;
        mainFrame2.loadingLabel = null;
        mainFrame2.getContentPane().add(mainFrame2.contentPanel, "Center");
        mainFrame2.getContentPane().validate();
        mainFrame2.setVisible(true);
        if (!mainFrame2.profile.userPreferences.heartDiseaseFlag.equals("Y")) {
            final HomePanelSwap startupSwitcher = new HomePanelSwap(mainFrame2);
            try {
                SwingUtilities.invokeLater(startupSwitcher);
            }
            catch (Exception ex2) {}
        }
        mainFrame2.retryTimer = new Timer(30000, new JournalLockAction(mainFrame2, mainFrame2.dataHub));
        mainFrame2.retryTimer.setRepeats(true);
        mainFrame2.retryTimer.start();
        mainFrame2.scheduleSplashClose();
        if (mainFrame2.dataHub.globalPreferences.getBoolean("openWelcomeDialog")) {
            mainFrame2.showWelcomeDialog();
        }
        if (mainFrame2.maxClients > 1) {
            mainFrame2.messageButton.setEnabled(false);
            mainFrame2.messagingItem.setEnabled(false);
            final UnreadMailPrompt mailChecker = new UnreadMailPrompt(mainFrame2);
            try {
                SwingUtilities.invokeLater(mailChecker);
            }
            catch (Exception ex3) {}
        }
        mainFrame2.profileSelected = true;
        final MainFrame2 lastFrame = mainFrame2;
        mainFrame2.showSmallCalendar();
        lastFrame.showSpecialInfo();
    }
}
