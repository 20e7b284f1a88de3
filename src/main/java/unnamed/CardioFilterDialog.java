/*
 * The constructor fills the six inputs from the given CategoryFilter and centers the dialog over
 * the frame without showing it. Subtype and course choices come from the profile table's
 * cardioSubtypeList and the route table's names, each headed by "All". Rating and competition use
 * fixed code arrays with labels at the same index. OK reaches accept through
 * CardioFilterOkListener, while Cancel only hides. Because the dialog is modal, a caller that
 * shows it regains control once either button hides it, and then reads getFilter.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog that edits a cardio filter. Only cardio entries that match every setting are
 * counted: category is the cardio subtype, credit the course/route, weight the workout rating code,
 * company the competition flag ("Y"/"N"), description a text found in the location and division a
 * text found in the equipment used. "All" and "" match every entry.
 */
public final class CardioFilterDialog extends JDialog
{
	/**
	 * ratingCodes[i] is the code saved for ratingLabels[i], so the combo box index converts
	 * between them: code "G" is index 2, shown as Good.
	 */
	private final String[] ratingCodes = { "All", "P", "G", "V" };
	private final String[] ratingLabels = { "All", "Poor", "Good", "Excellent" };
	/**
	 * Same index pairing as the rating arrays: "N" is index 2, shown as No.
	 */
	private final String[] competitionCodes = { "All", "Y", "N" };
	private final String[] competitionLabels = { "All", "Yes", "No" };

	private CategoryFilter filter = null;
	private JComboBox subtypeBox = new JComboBox();
	private JComboBox courseBox = new JComboBox();
	private JComboBox ratingBox = new JComboBox(ratingLabels);
	private JComboBox competitionBox = new JComboBox(competitionLabels);
	private JTextField locationField = new JTextField();
	private JTextField equipmentField = new JTextField();

	public CardioFilterDialog(MainFrame2 mainFrame, DataManager dataManager, CategoryFilter filter, String title)
	{
		super(mainFrame.mainWindow, true);
		this.filter = filter;

		Vector subtypes = new Vector(dataManager.profileTable.loadList("cardioSubtypeList"));
		subtypes.add(0, "All");
		subtypeBox.setModel(new DefaultComboBoxModel(subtypes));
		// A value not in the list leaves the uneditable box on its first item, "All".
		subtypeBox.setSelectedItem(filter.category);
		Vector courses = new Vector(dataManager.routeTable.getRecipeNames());
		courses.add(0, "All");
		courseBox.setModel(new DefaultComboBoxModel(courses));
		courseBox.setSelectedItem(filter.credit);
		// A code not in ratingCodes gives -1, which Math.max turns into index 0, All.
		ratingBox.setSelectedIndex(Math.max(0, indexOf(ratingCodes, filter.weight)));
		competitionBox.setSelectedIndex(Math.max(0, indexOf(competitionCodes, filter.company)));
		locationField.setText(filter.description);
		equipmentField.setText(filter.division);

		Color panelBackground = mainFrame.theme.panelBackground;
		Color buttonBackground = mainFrame.theme.buttonBackground;
		Color labelForeground = mainFrame.theme.labelForeground;
		// Six rows of two hold one label and its input per row, in the order of the labels and
		// inputs arrays.
		JPanel fieldPanel = new JPanel(new GridLayout(6, 2, 5, 5));
		fieldPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		fieldPanel.setBackground(panelBackground);
		String[] labels = { "Cardio Subtype:", "Course/Route:", "Workout Rating:", "Competition:", "Location:", "Equipment Used:" };
		java.awt.Component[] inputs = { subtypeBox, courseBox, ratingBox, competitionBox, locationField, equipmentField };
		for (int i = 0; i < labels.length; i++) {
			JLabel label = new JLabel(labels[i]);
			label.setForeground(labelForeground);
			fieldPanel.add(label);
			fieldPanel.add(inputs[i]);
		}

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.setBackground(panelBackground);
		JButton okButton = new JButton("OK");
		okButton.setBackground(buttonBackground);
		okButton.addActionListener(new CardioFilterOkListener(this));
		buttonPanel.add(okButton);
		JButton cancelButton = new JButton("Cancel");
		cancelButton.setBackground(buttonBackground);
		cancelButton.addActionListener(new CardioFilterCancelListener(this));
		buttonPanel.add(cancelButton);

		getContentPane().setBackground(panelBackground);
		getContentPane().add(fieldPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setTitle(title);

		final int width = 420;
		final int height = 290;
		Rectangle rect = mainFrame.getBounds();
		// Centers the 420 by 290 box over the frame; a frame at x 100 with width 800 gives x = 100
		// + 400 - 210 = 290.
		setBounds(rect.x + rect.width / 2 - width / 2, rect.y + rect.height / 2 - height / 2, width, height);
		DialogUtils.center(this);
	}

	private static int indexOf(String[] codes, String code)
	{
		for (int i = 0; i < codes.length; i++) {
			if (codes[i].equals(code)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * OK: the filter becomes a copy holding the dialog's settings.
	 */
	final void accept()
	{
		// Working on a copy leaves the filter passed to the constructor unchanged, so after Cancel
		// getFilter returns that object as it was.
		filter = new CategoryFilter(filter);
		filter.category = (String) subtypeBox.getSelectedItem();
		filter.credit = (String) courseBox.getSelectedItem();
		// Selected indexes map back to codes through the parallel arrays, so Excellent saves as
		// "V".
		filter.weight = ratingCodes[ratingBox.getSelectedIndex()];
		filter.company = competitionCodes[competitionBox.getSelectedIndex()];
		// Text is trimmed, so a field of only spaces saves as "", which matches every entry.
		filter.description = locationField.getText().trim();
		filter.division = equipmentField.getText().trim();
		setVisible(false);
	}

	/**
	 * The edited copy after OK, or the filter given to the constructor otherwise.
	 */
	public final CategoryFilter getFilter()
	{
		return filter;
	}
}
