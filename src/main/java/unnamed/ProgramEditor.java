/*
 * Shows fifteen text fields, each after its label, and moves a PersonRecord in and out of them:
 * setRecord copies the record's fields into the text fields, and toXml builds a fresh record from
 * the trimmed texts. Both methods work by index, so the label at position i, fields[i], the i-th
 * value in setRecord and the i-th assignment in toXml must all name the same quantity. On focus, a
 * field's text is selected on entry; on leaving, the selection is cleared and the owner's chart is
 * repainted.
 */
package unnamed;

import java.awt.GridLayout;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A food summary tab of the Nutrition tab: the editable summary of one amount of the picked food
 * (name, servings, serving size, weight, points, category and the nutrients of the meal log's
 * columns). toXml() gives it as a food record (PersonRecord).
 */
public final class ProgramEditor extends JPanel {

    static final String[] labels = { "Name:", "# Servings:", "Serving Size:", "Weight (g):", "Point/GI:",
            "Category:", "Calories:", "Fat (g):", "Chol. (mg):", "Sodium (mg):", "Carbs (g):", "Fiber (g):",
            "Sugar (g):", "Protein (g):", "Water (cups):" };

    NutritionPanel owner;
    JTextField[] fields = new JTextField[labels.length];

    public ProgramEditor(NutritionPanel owner) {
        this.owner = owner;
        // Zero rows means as many rows as needed. With four columns, each row holds two label and
        // field pairs, so the fifteen pairs fill eight rows and the last row is half full.
        setLayout(new GridLayout(0, 4, 4, 2));
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        for (int i = 0; i < labels.length; i++) {
            add(new JLabel(labels[i]));
            fields[i] = new JTextField(6);
            fields[i].addFocusListener(new ProgramFocusListener(this));
            add(fields[i]);
        }
    }

    public void setRecord(PersonRecord food) {
        String[] values = { food.firstName, food.subject, food.startDate, food.workplace, food.point,
                food.fieldCount, food.country, food.fax, food.chapter, food.source, food.category, food.file,
                food.state, food.phone, food.warning };
        for (int i = 0; i < values.length; i++) {
            fields[i].setText(values[i]);
            // Puts the caret at the start so that a long value shows from its beginning.
            fields[i].setCaretPosition(0);
        }
    }

    public PersonRecord toXml() {
        PersonRecord food = new PersonRecord();
        // Each text is trimmed, and an empty field gives an empty string.
        food.firstName = fields[0].getText().trim();
        food.subject = fields[1].getText().trim();
        food.startDate = fields[2].getText().trim();
        food.workplace = fields[3].getText().trim();
        food.point = fields[4].getText().trim();
        food.fieldCount = fields[5].getText().trim();
        food.country = fields[6].getText().trim();
        food.fax = fields[7].getText().trim();
        food.chapter = fields[8].getText().trim();
        food.source = fields[9].getText().trim();
        food.category = fields[10].getText().trim();
        food.file = fields[11].getText().trim();
        food.state = fields[12].getText().trim();
        food.phone = fields[13].getText().trim();
        food.warning = fields[14].getText().trim();
        return food;
    }

    void handleFocusGained(FocusEvent evt) {
        ((JTextField) evt.getComponent()).selectAll();
    }

    /** An edited weight or nutrient shows in the chart. */
    void handleFocusLost(FocusEvent evt) {
        ((JTextField) evt.getComponent()).select(0, 0);
        owner.chart.repaint();
    }
}
