package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** Represents the full set/table of all of the food items in the user's food database */
public final class NutrientDatabase
{
	
	// Macros ******************************************************************
	
	/** The total number of food nutrients supported in this program */
	private final int NUTRIENT_COUNT = 51;
	/**
	 * Dividing water grams by this gives the warning value. For example, 200 g of a food with 90 g
	 * water per 100 g gives 180 / 237 ≈ 0.759.
	 */
	private final int WATER_DENSITY_ML = 237;
	
	// Attributes **************************************************************
	
	/** The database holding the food data */
	private MainFrame2 database = null;
	
	/** Nutrient Hashtable object for base food item details */
	public Hashtable nutrients;

	/** Number parsing / formatting object */
	public DoubleParser numberUtil;

	// Initialization **********************************************************
	
	/** Creates and initializes a new food store around the food db object & table */
	public NutrientDatabase (MainFrame2 theDatabase) {
	    database = theDatabase;
		numberUtil = new DoubleParser();
	}
	
	// Methods *****************************************************************
	
	/** Retrieves the specified food item and loads its nutrient details */
	public final void loadNutrients (String foodId)
	{
		// Create the hashtable from the given Vector...
		nutrients = new Hashtable (NUTRIENT_COUNT);
	    // Ids containing "CUSTOM FOOD" skip the lookup, which leaves the freshly created table
	    // empty.
	    if (foodId.indexOf ("CUSTOM FOOD") < 0) {
	        Vector foodVec = database.getAllFoodDetails (foodId);
		    // Names are matched to values by position, so this order must follow the order of
		    // getAllFoodDetails. More values than names would overrun the array.
		    String[] nutrientNames = {"Nutrient data bank number", 
			    "Short description", "Water (g)", "Calories (Food Energy, kcal)", "Protein (g)", 
			    "Total lipid (fat) (g)", "Ash (g)", "Carbohydrate, by difference (g)", 
			    "Total dietary fiber (g)", "Total sugars (g)", "Calcium (mg)", "Iron (mg)", 
			    "Magnesium (mg)", "Phosphorus (mg)", "Potassium (mg)", "Sodium (mg)", 
			    "Zinc (mg)", "Copper (mg)", "Manganese (mg)", "Selenium (g)", 
			    "Vitamin C (mg)", "Thiamin (mg)", "Riboflavin (mg)", "Niacin (mg)", 
			    "Pantothenic acid (mg)", "Vitamin B6 (mg)", "Total Folate (g)", 
			    "Folic acid (g)", "Food Folate (g)", "Dietary Folate Equivalents (g)", 
			    "Total Choline (g)", "Vitamin B12 (g)", "Vitamin A (IU)", 
			    "Vitamin A (mg RAE)", "Retinol (g)", "Alpha-carotene (g)", "Beta-carotene (g)", 
			    "Beta-cryptoxanthin (g)", "Lycopene (g)", "Lutein+Zeaxanthin (g)", 
			    "Vitamin E (Alpha-tocopherol) (g)", "Vitamin D (mcg)", "Vitamin D (IU)", 
			    "Vitamin K (phylloquinone) (g)", "Saturated fatty acid (g)", 
			    "Monounsaturated fatty acids (g)", "Polyunsaturated fatty acids (g)", 
			    "Cholesterol (mg)", "First household weight", "First household weight description", 
			    "Second household weight", "Second household weight description", 
			    "Percent refuse (inedible parts; e.g., seeds, bone, skin) (g)"};
		    int nutrientIndex = 0;
	        for (Enumeration e = foodVec.elements(); e.hasMoreElements(); nutrientIndex++) {
	            String nutrientValue = (String)e.nextElement();
				// An empty value is stored as "0.0" so that later parsing yields zero.
				if (nutrientValue.equals ("")) {
					nutrientValue = "0.0";
				}
				nutrients.put (nutrientNames[nutrientIndex], nutrientValue);
	        }
	    }
	}

	/** Returns all of the items in the database starting with the specified text */
	public final Vector findItems (String itemDesc, boolean alphaSearch)
	{
		return database.searchFoods (itemDesc, alphaSearch);
	}

	/** Searchs the nutrient database and returns a detailed search completion list */
	public final Vector searchFoods (String frag)
	{
	    return database.getFoodWeights (frag);
	}

	/** Returns the description of the loaded food item */
	public final String getDescription() 
	{
	   // Requires a food with a short description to be loaded, otherwise get returns null here.
	   return ((String)nutrients.get ("Short description")).toLowerCase();
	}
	
	/** Returns the serving size description for the currently loaded food */
	public final String getServingDescription()
	{
	    String servingDesc = "";
		String nutrientValue = (String)nutrients.get ("First household weight");
		// A zero household weight falls back to the standard 100 g label.
		if (numberUtil.parse (nutrientValue) == 0) {
			servingDesc = "100 grams (100 g)";
		} else {
			servingDesc = (String)nutrients.get ("First household weight description");
		}
	    return servingDesc;
	}
	
	/** Returns a new PersonRecord containing a detailed breakdown of 
	 * all of the nutrients for this food item 
	 */
	public final PersonRecord buildFoodItem (boolean customServingSize, String customAmount)
	{
		PersonRecord newFood = new PersonRecord ();
		double weight = 100;
		double ideal = 0;
		// Initialize to the ideal weight (typically the first house weight)
		if (customServingSize) {
			// A custom amount is used as given, with no fallback for zero or negative values.
			ideal = numberUtil.parse (customAmount);
		} else {
			String nutrientValue = (String)nutrients.get ("First household weight");
			ideal = numberUtil.parse (nutrientValue);
			// if successfully parsed and greater than zero then we're happy...
			if (ideal <= 0) {
				// A missing or non-positive household weight falls back to 100 g.
				ideal = 100;
			}
		}
	    weight = ideal;
	    newFood.workplace = String.valueOf (weight);
		String nutrientValue = (String)nutrients.get ("Calories (Food Energy, kcal)");
		if (nutrientValue != null && nutrientValue.compareTo ("") != 0) {
		    // Stored values are per 100 g. For example, weight 150 with protein 8 gives 12. A
		    // missing or empty value leaves the field untouched.
		    newFood.country = numberUtil.format (weight * numberUtil.parse (nutrientValue) / 100.0, 3);
		}
		nutrientValue = (String)nutrients.get ("Protein (g)");
		if (nutrientValue != null && nutrientValue.compareTo ("") != 0) {
			newFood.phone = numberUtil.format (weight * numberUtil.parse (nutrientValue) / 100.0, 3);
		}
		nutrientValue = (String)nutrients.get ("Carbohydrate, by difference (g)");
		if (nutrientValue != null && nutrientValue.compareTo ("") != 0) {
			newFood.category = numberUtil.format (weight * numberUtil.parse (nutrientValue) / 100.0, 3);
		}
		nutrientValue = (String)nutrients.get ("Total lipid (fat) (g)");
		if (nutrientValue != null && nutrientValue.compareTo ("") != 0) {
			newFood.fax = numberUtil.format (weight * numberUtil.parse (nutrientValue) / 100.0, 3);
		}
		nutrientValue = (String)nutrients.get ("Total sugars (g)");
		if (nutrientValue != null && nutrientValue.compareTo ("") != 0) {
			newFood.state = numberUtil.format (weight * numberUtil.parse (nutrientValue) / 100.0, 3);
		}
		nutrientValue = (String)nutrients.get ("Sodium (mg)");
		if (nutrientValue != null && nutrientValue.compareTo ("") != 0) {
			newFood.source = numberUtil.format (weight * numberUtil.parse (nutrientValue) / 100.0, 3);
		}
		nutrientValue = (String)nutrients.get ("Cholesterol (mg)");
		if (nutrientValue != null && nutrientValue.compareTo ("") != 0) {
			newFood.chapter = numberUtil.format (weight * numberUtil.parse (nutrientValue) / 100.0, 3);
		}
		nutrientValue = (String)nutrients.get ("Total dietary fiber (g)");
		if (nutrientValue != null && nutrientValue.compareTo ("") != 0) {
			newFood.file = numberUtil.format (weight * numberUtil.parse (nutrientValue) / 100.0, 3);
		}
		nutrientValue = (String)nutrients.get ("Water (g)");
		if (nutrientValue != null && nutrientValue.compareTo ("") != 0) {
			// Water is scaled like the others and then divided by WATER_DENSITY_ML. owner below is
			// weight minus protein, carbohydrate and fat.
			newFood.warning = numberUtil.format ((weight * numberUtil.parse (nutrientValue) / 100.0) / WATER_DENSITY_ML, 3);
		}
		// The weight left after the protein, carbohydrate and fat amounts
		newFood.owner = String.valueOf 
		    (numberUtil.parse (newFood.workplace) 
		     - (numberUtil.parse (newFood.phone) + numberUtil.parse (newFood.category) + numberUtil.parse (newFood.fax)));
		// Return the updated record...
		return newFood;
	}
	
	/** Returns a table (selectable Vector of strings) containing a detailed breakdown of 
	 * all of the nutrients for this food item and the passed in and ideal serving sizes 
	 */
	public final String[][] buildNutrientTable (boolean customServingSize, String customAmount)
	{
		String[][] nutrientValues = null;
		// Returns null when no food has been loaded.
		if (nutrients != null) {
			// Columns are name, amount 1, unit 1, amount 2, unit 2. Rows past the last filled one
			// stay null.
			nutrientValues = new String[60][5];
			// select only those vector items of interest (forget weights, etc...)
			String[] interestingFields = {"PROXIMATES:(header)", "Nutrient data bank number", "Short description", 
			    "Water (g)", "Calories (Food Energy, kcal)", "Protein (g)", 
			    "Total lipid (fat) (g)", "Ash (g)", "Carbohydrate, by difference (g)", 
			    "Total dietary fiber (g)", "Total sugars (g)", "blank line(header)", 
			    "MINERALS:(header)", "Calcium (mg)", "Iron (mg)", 
			    "Magnesium (mg)", "Phosphorus (mg)", "Potassium (mg)", "Sodium (mg)", 
			    "Zinc (mg)", "Copper (mg)", "Manganese (mg)", "Selenium (g)", 
			    "blank line(header)", "VITAMINS:(header)", "Vitamin C (mg)", "Thiamin (mg)", 
			    "Riboflavin (mg)", "Niacin (mg)", "Pantothenic acid (mg)", "Vitamin B6 (mg)", 
			    "Total Folate (g)", "Folic acid (g)", "Food Folate (g)", "Dietary Folate Equivalents (g)", 
			    "Total Choline (g)", "Vitamin B12 (g)", "Vitamin A (IU)", 
			    "Vitamin A (mg RAE)", "Retinol (g)", 
			    "Vitamin E (Alpha-tocopherol) (g)", "Vitamin D (mcg)", "Vitamin D (IU)", 
			    "Vitamin K (phylloquinone) (g)", "blank line(header)", "LIPIDS:(header)", 
			    "Saturated fatty acid (g)", "Monounsaturated fatty acids (g)", "Polyunsaturated fatty acids (g)", 
			    "Cholesterol (mg)", "blank line(header)", "OTHER:(header)", 
			    "Alpha-carotene (g)", "Beta-carotene (g)", "Beta-cryptoxanthin (g)", "Lycopene (g)", 
			    "Lutein+Zeaxanthin (g)", "Percent refuse (inedible parts; e.g., seeds, bone, skin) (g)", 
				"First household weight", "First household weight description", 
				"Second household weight", "Second household weight description"};
			// calculate the serving sizes
			String servingSize1 = "";
			String servingSize2 = "";
			double weight1 = 100;
			double weight2 = 100;
			// With a custom size, column 1 uses the custom amount and column 2 the first household
			// weight. Otherwise the first and second household weights are used, and only the
			// second falls back to 100.
			if (customServingSize) {
				String nutrientValue = customAmount;
				weight1 = numberUtil.parse (nutrientValue);
				nutrientValue = (String)nutrients.get ("First household weight");
				weight2 = numberUtil.parse (nutrientValue);
			} else {
				String nutrientValue = (String)nutrients.get ("First household weight");
				weight1 = numberUtil.parse (nutrientValue);
				nutrientValue = (String)nutrients.get ("Second household weight");
				weight2 = numberUtil.parse (nutrientValue);
				// if successfully parsed and greater than zero then we're happy...
				if (weight2 <= 0) {
					weight2 = 100;
				}
			}
			int rowCount = 0;
			for (int i = 0; i < interestingFields.length; i++) {
				String currentField = interestingFields[i];
				// Skips weight rows, both description fields ("Short description" included) and
				// the bank number.
				if ((currentField.indexOf ("household") < 0) 
				    && (currentField.indexOf ("description") < 0)
					&& (currentField.indexOf ("Nutrient data bank number") < 0)) {
					nutrientValues[rowCount] = new String[5];
					for (int j = 0; j < 5; j++) {
						nutrientValues[rowCount][j] = "";
					}
					int separatorPosition = currentField.indexOf ("(header)");
					// Header entries keep the text before "(header)". "blank line" entries become
					// an empty spacer row.
					if (separatorPosition >= 0) {
						if (currentField.indexOf ("blank line") < 0) {
							nutrientValues[rowCount][0] = currentField.substring (0, separatorPosition);
						}
						rowCount++;
					} else {
						String nutrientValue = (String)nutrients.get (currentField);
						double scaleAmount = numberUtil.parse (nutrientValue);
						// A non-positive weight leaves its two columns blank.
						if (weight1 > 0) {
							servingSize1 = numberUtil.format (scaleAmount * weight1 / 100.0, 3);
						}
						if (weight2 > 0) {
							servingSize2 = numberUtil.format (scaleAmount * weight2 / 100.0, 3);
						}
						// The name is split at the last parenthesis. For example, "Total lipid
						// (fat) (g)" gives the name "Total lipid (fat) " and the unit "g".
						separatorPosition = currentField.lastIndexOf ("(");
						if (separatorPosition >= 0) {
							int unitsPosition = currentField.lastIndexOf (")");
							nutrientValues[rowCount][0] = currentField.substring (0, separatorPosition);
							if (weight1 > 0) {
								nutrientValues[rowCount][1] = servingSize1;
								nutrientValues[rowCount][2] = currentField.substring (separatorPosition + 1, unitsPosition);
							}
							if (weight2 > 0) {
								nutrientValues[rowCount][3] = servingSize2;
								nutrientValues[rowCount][4] = currentField.substring (separatorPosition + 1, unitsPosition);
							}
						}
						rowCount++;
					}
				}
			}
		}
		return nutrientValues;
		
	}
	
}
