package unnamed;

/**
 * The food table of one journal day. Each row holds the 17 columns type, time, food, servings,
 * serving size, points, category, calories, fat, cholesterol, sodium, carbohydrates, fiber, sugar,
 * protein, water and weight. A null table means no food was logged that day.
 */
public final class DayNutrition {
    public String[][] foodGrid = null;
    public int columns = 17;

    public final String toXml() {
        String xml = "";
        if (this.foodGrid != null) {
            for (int row = 0; row < this.foodGrid.length; ++row) {
                xml = xml + "<r>";
                for (int column = 0; column < this.columns; ++column) {
                    xml = xml + "<c>" + this.foodGrid[row][column] + "</>";
                }
                xml = xml + "</r>";
            }
        }
        return xml;
    }
}
