package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * The meal log's rows (the 17 food grid columns). A new number of servings scales the row's
 * nutrient and weight columns (7 to 16) by new / old servings.
 */
final class MealTableModel extends DefaultTableModel
{
    private DoubleParser numberUtil = new DoubleParser();

    MealTableModel( String[] headers )
    {
        super(headers, 0);
    }

    @Override
    public void setValueAt( Object value, int row, int column )
    {
        if (column == 3)
        {
            double before = numberUtil.parse(String.valueOf(getValueAt(row, 3)));
            double after = numberUtil.parse(String.valueOf(value));
            if (before > 0 && after > 0 && before != after)
            {
                for (int c = 7; c < 17; c++)
                {
                    double cell = numberUtil.parse(String.valueOf(getValueAt(row, c))) * after / before;
                    super.setValueAt(numberUtil.format(cell, 2), row, c);
                }
            }
        }
        super.setValueAt(value, row, column);
    }
}
