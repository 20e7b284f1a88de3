/*
 * Panel with a right-aligned label and two buttons that add a cardiovascular or a weight-training
 * form to the tracker's journal panel, framed by a rounded border drawn inside its edges. The
 * constructor builds the components first and then recolors them from the tracker's theme, so the
 * fixed colors set in initComponents are only initial values. Each button's listener holds a
 * reference to this panel and reaches the journal panel through the tracker field on every click.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel for choosing which type of workout form to add.
 */
public final class WorkoutTypePanel extends JPanel {
    /**
     * The owning frame. The constructor sets it before initComponents, and both button listeners
     * read it each time they fire.
     */
    MainFrame2 tracker = null;					
    /**
     * Pixel insets and corner arc size used by paintComponent. The border starts 15 px in from the
     * left and top edges.
     */
    private final int horizontalInset = 15;
    private final int verticalInset = 15;
    private final int arcSize = 12;
    private final int strokeInset = 2;

    /**
     * Set from the theme in the constructor, and used as the border color in paintComponent.
     */
    private Color borderColor = null;

    public WorkoutTypePanel(MainFrame2 parent){
    	tracker=parent;
    	// This must run before the theme lines that follow, because it creates the label and
    	// buttons they recolor; with the order reversed, those fields would still be null.
    	initComponents();
    	ThemeColors theme = tracker.theme;
    	Color panelColor = theme.panelBackground;
    	Color buttonColor = theme.buttonBackground;
        borderColor = theme.borderColor;
        setBackground(panelColor);
        typeLabel.setBackground(buttonColor);
        cardioButton.setBackground(buttonColor);
        weightButton.setBackground(buttonColor);
        Color textColor = theme.labelForeground;
        typeLabel.setForeground(textColor);
        cardioButton.setForeground(textColor);
        weightButton.setForeground(textColor);	
	}

	private JLabel typeLabel;

    private JButton cardioButton;

    private JButton weightButton;

    /**
     * Creates the label and the two buttons, fixes each one's minimum, preferred and maximum size,
     * and attaches a listener to each button. It adds them in order: label, cardio, then weight.
     */
    private void initComponents() {
        typeLabel = new JLabel();
        cardioButton = new JButton();
        weightButton = new JButton();

        setBackground(new Color(143, 186, 228));
        setMinimumSize(new Dimension(10, 100));
        setPreferredSize(new Dimension(600, 400));
        // The layout is left-aligned with 10 px horizontal and 31 px vertical gaps. This places
        // the row 31 px from the top, below the 15 px border inset.
        setLayout(new FlowLayout(FlowLayout.LEFT, 10, 31));

        typeLabel.setBackground(new Color(143, 186, 228));
        typeLabel.setForeground(new Color(51, 51, 51));
        typeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        typeLabel.setText("Select Workout Type:");
        typeLabel.setMaximumSize(new Dimension(220, 22));
        typeLabel.setMinimumSize(new Dimension(220, 22));
        typeLabel.setPreferredSize(new Dimension(220, 22));
        add(typeLabel);        
        typeLabel.getAccessibleContext().setAccessibleName("Add workout tab to record weight " +
                "training or cardiovascular exercise.");
        cardioButton.setBackground(new Color(143, 186, 228));
        cardioButton.setForeground(new Color(51, 51, 51));
        cardioButton.setText("Cardiovascular");
        cardioButton.setToolTipText("Adds form to record a cardiovascular workout.");
        cardioButton.setMargin(new Insets(0, 0, 0, 0));
        cardioButton.setMaximumSize(new Dimension(125, 29));
        cardioButton.setMinimumSize(new Dimension(125, 29));
        cardioButton.setPreferredSize(new Dimension(125, 29));
        cardioButton.addActionListener(new CardioActionListener(this));
        add(cardioButton);

        weightButton.setBackground(new Color(143, 186, 228));
        weightButton.setForeground(new Color(51, 51, 51));
        weightButton.setText("Weight Training");
        weightButton.setToolTipText("Adds form to record a weight/strength training workout.");
        weightButton.setMargin(new Insets(0, 0, 0, 0));
        weightButton.setMaximumSize(new Dimension(125, 29));
        weightButton.setMinimumSize(new Dimension(125, 29));
        weightButton.setPreferredSize(new Dimension(125, 29));
        weightButton.addActionListener(new WeightActionListener(this));
        add(weightButton);
    }

    @Override
    public final void paintComponent(Graphics g) {
        super.paintComponent(g);
        //get width and height of bounds for border
        Rectangle rect = getBounds();
        // Width is reduced by 2 px before the border is sized. For example, a 600×400 panel gives
        // a rounded rectangle at (15, 15) that is 598 − 30 = 568 wide and 400 − 30 = 370 high.
        rect.width -= 2;
        Graphics2D g2D = (Graphics2D) g;
        //force anti-aliasing and rendering hints
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
            RenderingHints.VALUE_ANTIALIAS_ON);
        g2D.setRenderingHint(RenderingHints.KEY_RENDERING, 
            RenderingHints.VALUE_RENDER_QUALITY);
        g2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, 
            RenderingHints.VALUE_STROKE_PURE);
           
        // The anti-aliasing, quality and pure-stroke hints above are set before drawing so the
        // rounded corners are smoothed.
        g2D.setColor(borderColor);        
        //draw line-art with inset graphics per panels
        g2D.drawRoundRect(horizontalInset, 
        	verticalInset, 
        	rect.width-(2 * horizontalInset), 
        	rect.height-(2 * verticalInset), 
        	arcSize, arcSize);
    }
}
