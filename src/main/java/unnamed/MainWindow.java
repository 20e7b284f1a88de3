/*
 * The home page panel: a heading and message taken from the branding and the profile, a summary
 * panel, a row of buttons, and two grids of clickable tiles stacked in a layered pane, the main
 * tools and the calculators, with the calculators hidden at the start. The constructor builds
 * everything and ends with refresh, so the heading, check box and summary are filled at once;
 * setProfile swaps the profile and refreshes again. reset puts the main tiles in front, hides the
 * calculators and recomputes the summary, and onShown calls it before taking focus. relayout sets
 * both grids' column count from the layered pane's width, and update runs it and repaints.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * The home page: a summary of the profile and a guide of tiles that open the tools. The tiles
 * stand on two stacked layers, the main tools and the calculators.
 */
public final class MainWindow
extends JPanel {
    MainFrame2 frame = null;
    DataManager session = null;
    NutritionProfile profile = null;
    BrandingConfig branding = null;
    JPanel profilePanel;
    private JLabel headingLabel;
    private JLabel messageLabel;
    private JPanel buttonPanel;
    JButton refreshButton;
    private JButton pageRefreshButton;
    private JButton resetButton;
    private JButton nutritionButton;
    JCheckBox blankIconCheck;
    ResultsPanel resultsPanel;
    JLayeredPane layeredPane;
    JPanel mainPanel;
    JPanel calculatorsPanel;
    private JPanel guidePanel;
    /**
     * Each label array holds thirteen entries, and makeTiles builds one tile per entry in this
     * order.
     */
    private static final String[] MAIN_ITEMS = {"Nutrition", "Cardiovascular", "Weight training", "Measurements", "Medical", "General", "Find", "Maps", "Calendar", "Charts", "Statistics", "Help", "Calculators"};
    private static final String[] CALCULATOR_ITEMS = {"Basal Metabolic Rate", "Body Fat", "Body Mass Index", "Calories Burned", "Calories Required", "Distance, Time, Pace", "Math and Conversion", "One-Rep. Max.", "Resting Heart Rate", "Splits", "Target Heart Rate", "Target Weight", "Back"};

    public MainWindow(MainFrame2 frame, DataManager session, NutritionProfile profile, BrandingConfig branding) {
        this.frame = frame;
        this.session = session;
        this.profile = profile;
        this.branding = branding;
        // The theme is read from the frame, so the frame must not be null.
        ThemeColors theme = frame.theme;
        this.setLayout(new BorderLayout());
        this.profilePanel = new JPanel();
        this.profilePanel.setLayout(new BoxLayout(this.profilePanel, BoxLayout.Y_AXIS));
        this.profilePanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        this.headingLabel = new JLabel();
        this.headingLabel.setFont(new Font("Helvetica Neue", Font.BOLD, 18));
        this.headingLabel.setForeground(theme.labelForeground);
        this.profilePanel.add(this.headingLabel);
        this.messageLabel = new JLabel();
        this.messageLabel.setForeground(theme.labelForeground);
        this.profilePanel.add(this.messageLabel);
        this.resultsPanel = new ResultsPanel(this);
        this.resultsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(theme.borderColor), "Summary:", 0, 0, new Font("Helvetica Neue", Font.BOLD, 13), theme.labelForeground));
        this.resultsPanel.setAlignmentX(0.0f);
        this.profilePanel.add(this.resultsPanel);
        this.buttonPanel = new JPanel();
        this.buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        this.refreshButton = new JButton("Calculate");
        this.refreshButton.setToolTipText("Recalculates the summary");
        this.refreshButton.addActionListener(new CalculateActionListener(this));
        this.buttonPanel.add(this.refreshButton);
        this.pageRefreshButton = new JButton("Refresh");
        this.pageRefreshButton.setToolTipText("Refreshes the home page");
        this.pageRefreshButton.addActionListener(new RefreshListener2(this));
        this.buttonPanel.add(this.pageRefreshButton);
        this.resetButton = new JButton("Reset");
        this.resetButton.setToolTipText("Returns to the main tools");
        this.resetButton.addActionListener(new ResetListener(this));
        this.buttonPanel.add(this.resetButton);
        this.nutritionButton = new JButton("Nutrition");
        this.nutritionButton.setToolTipText("Opens the nutrition journal");
        this.nutritionButton.addActionListener(new NutritionActionListener(this));
        this.buttonPanel.add(this.nutritionButton);
        this.blankIconCheck = new JCheckBox("Show home page at startup");
        this.blankIconCheck.addActionListener(new ToggleOptionListener(this));
        this.buttonPanel.add(this.blankIconCheck);
        this.buttonPanel.setAlignmentX(0.0f);
        this.profilePanel.add(this.buttonPanel);
        this.add(this.profilePanel, BorderLayout.NORTH);
        this.layeredPane = new JLayeredPane();
        this.layeredPane.setPreferredSize(new Dimension(600, 400));
        // Both grids come from the same builder, so they share colours, spacing and the starting
        // column count.
        this.mainPanel = this.makeTiles(MAIN_ITEMS, theme);
        this.calculatorsPanel = this.makeTiles(CALCULATOR_ITEMS, theme);
        // Only the main tiles show at first; reset restores this same state later.
        this.calculatorsPanel.setVisible(false);
        this.layeredPane.add(this.calculatorsPanel);
        this.layeredPane.add(this.mainPanel);
        this.layeredPane.addComponentListener(new ResizeAdapter(this));
        // The layered pane sits at the origin of its own panel, so its bounds fit the stacked layers.
        this.guidePanel = new JPanel(new BorderLayout());
        this.guidePanel.add(this.layeredPane, BorderLayout.CENTER);
        this.add(this.guidePanel, BorderLayout.CENTER);
        this.addComponentListener(new ShownAdapter(this));
        this.setBackground(theme.panelBackground);
        this.profilePanel.setBackground(theme.panelBackground);
        this.resultsPanel.setBackground(theme.panelBackground);
        this.buttonPanel.setBackground(theme.panelBackground);
        this.blankIconCheck.setBackground(theme.panelBackground);
        this.guidePanel.setBackground(theme.panelBackground);
        // Runs last because refresh writes to the labels, the check box and the summary panel,
        // which all have to exist first.
        this.refresh();
    }

    private JPanel makeTiles(String[] items, ThemeColors theme) {
        JPanel panel = new JPanel();
        // Zero rows lets the grid add rows as tiles need them: thirteen tiles in four columns give
        // four rows, the last holding one tile.
        panel.setLayout(new GridLayout(0, 4, 10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.setBackground(theme.panelBackground);
        // One click listener instance serves every tile of this panel.
        MenuClickAdapter clickAdapter = new MenuClickAdapter(this);
        for (int i = 0; i < items.length; i++) {
            MenuItem item = new MenuItem(items[i], theme.borderColor);
            item.setForeground(theme.labelForeground);
            item.addMouseListener(clickAdapter);
            panel.add(item);
        }
        return panel;
    }

    public final void setProfile(NutritionProfile profile) {
        this.profile = profile;
        this.refresh();
    }

    public final void refresh() {
        String heading = "Home";
        String message = "";
        if (this.branding != null) {
            // An empty branding heading keeps the default "Home"; the welcome message is used
            // whenever branding exists.
            if (!this.branding.heading.equals("")) {
                heading = this.branding.heading;
            }
            message = this.branding.welcomeMessage;
        }
        if (this.profile != null) {
            // With a profile the heading becomes, for example, "Home: " followed by the profile's
            // full name.
            heading = heading + ": " + ProfileStore.fullName(this.profile);
            // The check box is ticked unless the profile's heartDiseaseFlag is exactly "Y"; with
            // no profile it keeps whatever state it had.
            this.blankIconCheck.setSelected(!this.profile.userPreferences.heartDiseaseFlag.equals("Y"));
        }
        this.headingLabel.setText(heading);
        this.messageLabel.setText(message);
        this.resultsPanel.refresh();
    }

    public final void update() {
        this.relayout();
        this.repaint();
    }

    public final void clear() {
        this.resultsPanel.clear();
    }

    final void reset() {
        // Moving the main grid to the front and setting both visibility flags gives the same
        // result whichever grid was showing before.
        this.layeredPane.moveToFront(this.mainPanel);
        this.mainPanel.setVisible(true);
        this.calculatorsPanel.setVisible(false);
        // The summary is cleared before refresh fills it again from the current profile.
        this.clear();
        this.refresh();
    }

    /**
     * Fits the tile columns to the width of the layered pane.
     */
    final void relayout() {
        // Integer division gives one column per full 200 pixels of width: 850 pixels give 4
        // columns, 150 give 0, which becomes 1, and so does a width of 0 before the pane is laid
        // out.
        int columns = Math.max(1, this.layeredPane.getWidth() / 200);
        ((GridLayout)this.mainPanel.getLayout()).setColumns(columns);
        ((GridLayout)this.calculatorsPanel.getLayout()).setColumns(columns);
        // Validating makes both grids redo their layout with the new column count.
        this.mainPanel.validate();
        this.calculatorsPanel.validate();
    }

    final void onShown() {
        this.reset();
        // After the reset the panel asks for keyboard focus.
        this.requestFocus();
    }
}
