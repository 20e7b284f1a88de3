package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * The Nutrition tab's chart: a pie of the selected food summary's weight by protein,
 * carbohydrate, fat and the rest (water and the others), with a legend in grams and percent.
 */
public final class NutritionChart extends JPanel {

    static final String[] names = { "Protein", "Carbohydrate", "Fat", "Water and other" };
    static final Color[] colors = { new Color(70, 130, 200), new Color(240, 170, 50), new Color(210, 70, 60),
            new Color(150, 200, 150) };

    private NutritionPanel owner;
    private DoubleParser numberUtil = new DoubleParser();

    public NutritionChart(NutritionPanel owner) {
        this.owner = owner;
        setBackground(Color.WHITE);
    }

    /** Grams of protein, carbohydrate, fat and the rest of the food's weight (never below 0). */
    static double[] parts(PersonRecord food) {
        DoubleParser parser = new DoubleParser();
        double[] grams = { parser.parse(food.phone), parser.parse(food.category), parser.parse(food.fax), 0 };
        grams[3] = Math.max(0, parser.parse(food.workplace) - grams[0] - grams[1] - grams[2]);
        return grams;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        double[] grams = parts(owner.selectedSummary());
        double total = grams[0] + grams[1] + grams[2] + grams[3];
        g.setColor(Color.BLACK);
        if (total <= 0) {
            g.drawString("No food picked.", 10, 20);
            return;
        }
        int size = Math.max(20, Math.min(getHeight() - 20, getWidth() / 2 - 20));
        int angle = 90;
        for (int i = 0; i < grams.length; i++) {
            int sweep = i == grams.length - 1 ? 450 - angle : (int) Math.round(grams[i] * 360 / total);
            g.setColor(colors[i]);
            g.fillArc(10, 10, size, size, angle, sweep);
            angle += sweep;
            g.fillRect(size + 25, 14 + i * 20, 12, 12);
            g.setColor(Color.BLACK);
            g.drawString(names[i] + ": " + numberUtil.format(grams[i], 1) + " g ("
                    + numberUtil.format(grams[i] * 100 / total, 0) + "%)", size + 42, 25 + i * 20);
        }
    }
}
