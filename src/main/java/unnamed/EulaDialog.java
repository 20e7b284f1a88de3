/*
 * Shows a fixed licence text in a modal dialog over the main window and records the user's answer.
 * Accept reaches accept through EulaAcceptListener. The Decline button and EulaDialogCloseListener
 * both reach decline, which asks the frame to exit. Because the dialog is modal, the code that
 * shows it is blocked until accept hides it, and can then read accepted. The colours come from
 * app.theme, so the frame's theme and mainWindow must exist before construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The licence agreement shown at first start. Accept sets accepted and hides the dialog; Decline
 * and the close box end the program.
 */
public final class EulaDialog
extends JDialog {
    MainFrame2 app = null;
    /**
     * Read by the code that showed the dialog once it returns; it stays false if the program exits
     * instead.
     */
    boolean accepted = false;
    private JPanel mainPanel;
    private JTextArea licenceText;
    private JScrollPane licenceScroll;
    private JPanel buttonPanel;
    private JButton acceptButton;
    private JButton declineButton;

    public EulaDialog(MainFrame2 app) {
        // The true argument makes the dialog modal; setModal below repeats this.
        super(app.mainWindow, true);
        this.app = app;
        this.mainPanel = new JPanel();
        this.licenceText = new JTextArea();
        this.licenceScroll = new JScrollPane(this.licenceText);
        this.buttonPanel = new JPanel();
        this.acceptButton = new JButton();
        this.declineButton = new JButton();
        this.setTitle("License Agreement");
        this.setFont(new Font("Helvetica Neue", 0, 13));
        this.setModal(true);
        // 0 is DO_NOTHING_ON_CLOSE. The close box therefore cannot just hide the dialog, which
        // would return to the caller with accepted still false. The window listener added next
        // turns closing into decline.
        this.setDefaultCloseOperation(0);
        this.addWindowListener(new EulaDialogCloseListener(this));
        // 1 is BoxLayout.Y_AXIS, which stacks the licence text above the buttons.
        this.mainPanel.setLayout(new BoxLayout(this.mainPanel, 1));
        this.licenceText.setText("END USER LICENSE AGREEMENT\n\n"
            + "Please read this agreement before using the software. By clicking Accept you agree to its terms.\n\n"
            + "1. You may install and use the software on computers that you own or control, for the number of "
            + "users that your subscription covers.\n\n"
            + "2. You may not copy, modify, rent, sell or redistribute the software, or remove any notices from it.\n\n"
            + "3. The data that you enter is kept on the service's server under your account ID. You are responsible "
            + "for keeping your ID private.\n\n"
            + "4. The software gives general fitness and nutrition information only. It is not medical advice. "
            + "Consult a physician before starting any exercise or diet program.\n\n"
            + "5. The software is provided \"as is\", without warranty of any kind. In no event shall the authors be "
            + "liable for any damages arising from its use.\n\n"
            + "If you do not agree, click Decline and the program will close.");
        this.licenceText.setLineWrap(true);
        this.licenceText.setWrapStyleWord(true);
        this.licenceText.setEditable(false);
        // Keeps the view scrolled to the top after setText.
        this.licenceText.setCaretPosition(0);
        this.licenceText.setForeground(new Color(51, 51, 51));
        this.licenceScroll.setPreferredSize(new Dimension(480, 300));
        this.mainPanel.add(this.licenceScroll);
        // 1 is FlowLayout.CENTER, with a 20 px gap between the buttons and a 15 px vertical gap.
        this.buttonPanel.setLayout(new FlowLayout(1, 20, 15));
        this.acceptButton.setText("Accept");
        this.acceptButton.setPreferredSize(new Dimension(90, 29));
        this.acceptButton.addActionListener(new EulaAcceptListener(this));
        this.buttonPanel.add(this.acceptButton);
        this.declineButton.setText("Decline");
        this.declineButton.setPreferredSize(new Dimension(90, 29));
        this.declineButton.addActionListener(new EulaDeclineListener(this));
        this.buttonPanel.add(this.declineButton);
        this.mainPanel.add(this.buttonPanel);
        this.getContentPane().add(this.mainPanel, "Center");
        ThemeColors themeColors = this.app.theme;
        this.mainPanel.setBackground(themeColors.panelBackground);
        this.buttonPanel.setBackground(themeColors.panelBackground);
        this.licenceText.setBackground(themeColors.fieldBackground);
        // The frame is not shown yet, so the dialog is centred on the screen.
        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 520 x 420 box on the screen. Example: a 1920 x 1080 screen puts the top-left
        // corner at (700, 330).
        this.setBounds(dimension.width / 2 - 520 / 2, dimension.height / 2 - 420 / 2, 520, 420);
        DialogUtils.center(this);
    }

    final void accept() {
        // Hiding a modal dialog returns control to the code that called setVisible(true).
        this.accepted = true;
        this.setVisible(false);
    }

    /**
     * Nothing is loaded yet, so there is nothing to save.
     */
    final void decline() {
        this.app.exitApplication(false);
    }
}
