/*
 * Shows a non-modal tips window over the main frame, centred on it and kept on screen. Its check
 * box starts from the global preference openWelcomeDialog. toggleStartup writes the box state back
 * and saves the preferences. OK closes the window through DialogCloseListener, and both controls
 * also get an EnterKeyCloser.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The "Tips For New Users" window. It opens at start while the global preference
 * openWelcomeDialog is on; its check box turns that preference on and off. It is not modal, so
 * the start goes on behind it.
 */
public final class DismissibleWindow extends JDialog {

    /**
     * Kept so that toggleStartup can reach the global preferences after construction.
     */
    MainFrame2 frame;
    DataManager session;
    /**
     * Its selection is the value that toggleStartup stores.
     */
    JCheckBox startupCheck;

    public DismissibleWindow(MainFrame2 frame, String title, DataManager session) {
        super(frame.mainWindow, false);
        this.frame = frame;
        this.session = session;
        ThemeColors theme = frame.theme;
        JLabel tipsLabel = new JLabel("<html><b>Tips For New Users</b><ul>"
            + "<li>Start on the home page: click a tile to open a tool.</li>"
            + "<li>Complete your profile with Edit &gt; Setup... so that the calculators and goals use your figures.</li>"
            + "<li>Record each day in the journal, then follow your progress in the charts and statistics.</li>"
            + "<li>Save your changes with File &gt; Save.</li>"
            + "<li>Help &gt; Contents... explains every tool.</li></ul></html>");
        tipsLabel.setForeground(theme.labelForeground);
        tipsLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 10));
        startupCheck = new JCheckBox("Show this window at startup");
        // The box starts in the saved state, so unticking it and saving keeps the window closed at
        // the next start.
        startupCheck.setSelected(session.globalPreferences.getBoolean("openWelcomeDialog"));
        startupCheck.setBackground(theme.panelBackground);
        startupCheck.addActionListener(new StartupTipsListener(this));
        startupCheck.addKeyListener(new EnterKeyCloser(this));
        buttonPanel.add(startupCheck);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new DialogCloseListener(this));
        okButton.addKeyListener(new EnterKeyCloser(this));
        buttonPanel.add(okButton);
        buttonPanel.setBackground(theme.panelBackground);
        getContentPane().setBackground(theme.panelBackground);
        getContentPane().add(tipsLabel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        Rectangle bounds = frame.getBounds();
        // Centres a 500 by 280 window on the frame, so a frame at 100,50 sized 1000 by 700 gives
        // 350,260; DialogUtils.center then shifts it if that falls off screen.
        setBounds(bounds.x + bounds.width / 2 - 250, bounds.y + bounds.height / 2 - 140, 500, 280);
        DialogUtils.center(this);
        setTitle(title);
    }

    /**
     * Writes the box state as the text "true" or "false" straight into the preference map, then
     * saves at once so the choice is kept without File > Save.
     */
    final void toggleStartup() {
        session.globalPreferences.prefs.put("openWelcomeDialog", startupCheck.isSelected() ? "true" : "false");
        session.globalPreferences.save();
    }
}
