package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/** Represents the set (or "table") of all of the recipes in the user's recipe database */
public final class RecipeStore extends DataTable
{
	// Attributes **************************************************************
	
	/** Number parsing / formatting */
	private DoubleParser numberUtil = null;
	
	// Initialization **********************************************************
	
	/** Creates the specified component immediately after loading */
	public RecipeStore (MainFrame2 store, String name) {
		super.store = store;
		this.tableName = name;
		numberUtil = new DoubleParser();
	}
	
	// Methods *****************************************************************
	
	@Override
	public final void load (String fileName)
	{
	    super.load (fileName);
	}
	
	/** Parses the specified raw text into a single data record */ 
	@Override
	public final void parseRecord (String recordContent) 
	{
	    TripRecord newRecipe = (TripRecord)createRecord (recordContent);
	    // Each record is stored under the value of its id tag.
	    records.put (newRecipe.id, newRecipe);
	}

	/** Creates and returns the appropriate specialized record from the given string */
	@Override
	public final Object createRecord (String recordContent)
	{
		TripRecord newRecipe = new TripRecord();
	    newRecipe.name = tagParser.extractTag (recordContent, "<n>", "</>");
	    newRecipe.description = tagParser.extractTag (recordContent, "<d>", "</>");
	    newRecipe.units = tagParser.extractTag (recordContent, "<u>", "</>");
	    newRecipe.reason = tagParser.extractTag (recordContent, "<r>", "</>");
	    newRecipe.comment = tagParser.extractTag (recordContent, "<co>", "</>");
	    newRecipe.location = tagParser.extractTag (recordContent, "<l>", "</>");
	    newRecipe.tag = tagParser.extractTag (recordContent, "<t>", "</>");
	    newRecipe.zone = tagParser.extractTag (recordContent, "<z>", "</>");
	    // The offsets are read as lists of values rather than as a single tag.
	    newRecipe.xOffset = tagParser.extractTagList (recordContent, "<xo>", "</>");
	    newRecipe.yOffset = tagParser.extractTagList (recordContent, "<yo>", "</>");
	    // Route points are nested: each <rp> entry inside <rte> holds an <lt> and an <lg> value,
	    // parsed as numbers.
	    String routeString = tagParser.extractTag (recordContent, "<rte>", "</rte>");
	    Vector routeData = tagParser.extractTags (routeString, "<rp>", "</rp>");
	    newRecipe.routePoints = new Vector (routeData.size());
	    for (Enumeration points = routeData.elements(); points.hasMoreElements(); ) 
	    {
	        String pointString = (String)points.nextElement();
	        // A route with no points is written as one empty <rp>, which holds no point.
	        if (pointString.equals ("")) {
	            continue;
	        }
	        RoutePoint pt = new RoutePoint();
	        pt.latitude = numberUtil.parse (tagParser.extractTag (pointString, "<lt>", "</>"));
	        pt.longitude = numberUtil.parse (tagParser.extractTag (pointString, "<lg>", "</>"));
	        newRecipe.routePoints.addElement (pt);
	    }
	    // Photo items sit inside the <pho> block, one per <i> element.
	    newRecipe.photos.items = tagParser.extractTags 
	        (tagParser.extractTag (recordContent, "<pho>", "</pho>"), "<i>", "</i>");
	    newRecipe.id = tagParser.extractTag (recordContent, "<id>", "</>");
	    newRecipe.pictureIndex = tagParser.extractTag (recordContent, "<pi>", "</>");
	    // Photo items carry <f> tags of their own, so the hidden flag is read after the <pho> block.
	    newRecipe.file = tagParser.extractTag (recordContent.substring (Math.max (recordContent.indexOf ("</pho>"), 0)), "<f>", "</>");
	    newRecipe.height = tagParser.extractTag (recordContent, "<h>", "</>");
	    newRecipe.children = tagParser.extractTags (recordContent, "<c>", "</c>"); 
	    return newRecipe;
	}
	
	@Override
	public final String serializeRecord (Object record) 
	{
		// Wraps the record in a record element, the same unit that parseRecord reads back.
		return "<record>" + ((TripRecord)record).toXml() + "</record>";
	}
	
	/** Returns the sorted names of all of the visible recipes */
	public final Vector getRecipeNames()
	{
		Vector recipeNames = new Vector();
		Enumeration searchSet = records.elements();
		while (searchSet.hasMoreElements()) { // get the next record
		    TripRecord record = (TripRecord)searchSet.nextElement();
		    boolean tokenVisible = false;
		    // Records flagged "Y" are hidden and left out of the name list.
		    if (record.file.equals ("Y")) {
		        tokenVisible = false; 
		    } else {
		        tokenVisible = true; 
		    } 
		    if (tokenVisible) {
		    	recipeNames.add (record.name);
		    }
		}
		// The names are sorted by the store before they are returned.
		store.sortVector (recipeNames);
		return recipeNames;
	}
	
	/** Returns the first recipe with the given name */
	public final TripRecord findRecipe (String name)
	{
	    TripRecord foundRecipe = null;
		Enumeration iter = records.elements();
		while (iter.hasMoreElements ()) {
		    TripRecord thisRecord = (TripRecord)iter.nextElement ();
			// This is an exact, case-sensitive match that also considers hidden records. When
			// names repeat, enumeration order decides which record wins. Returns null when there
			// is no match.
			if (thisRecord.name.equals(name)) {
			    foundRecipe = thisRecord;
			    break;
			}
		}
	    return foundRecipe;
	}
}
