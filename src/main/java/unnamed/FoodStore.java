package unnamed;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/** Represents the set (or "table") of all of the food items in the user's food database */
public final class FoodStore extends DataTable
{
	// Macros ******************************************************************
	
	private final int MIN_TOKEN_COUNT = 15;
	/**
	 * The trimmed query must be longer than this and shorter than MAX_QUERY_LENGTH, so 2 to 99
	 * characters; anything else yields null.
	 */
	private final int MIN_TOKEN_LENGTH = 1;
	private final int MAX_QUERY_LENGTH = 100;
	
	// Attributes **************************************************************
	
	/** Number parsing / formatting */
	private DoubleParser numberUtil = null;
	
	// Initialization **********************************************************
	
	/** Creates the specified component immediately after loading */
	public FoodStore (MainFrame2 parent, String name) {
		super.store = parent;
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
	    ContactInfo newContact = (ContactInfo)createRecord (recordContent);
	    // Each record is stored under the value of its id tag.
	    records.put (newContact.id, newContact);
	}

	/** Creates and returns the appropriate specialized record from the given string */
	@Override
	public final Object createRecord (String recordContent)
	{
	    ContactInfo newRecord = new ContactInfo();
	    // Each field is the text between its own opening tag and the shared "</>" closer.
	    newRecord.name = tagParser.extractTag (recordContent, "<na>", "</>");
	    newRecord.rating = tagParser.extractTag (recordContent, "<ra>", "</>");
	    newRecord.homePhone = tagParser.extractTag (recordContent, "<ph>", "</>");
	    newRecord.mobilePhone = tagParser.extractTag (recordContent, "<pm>", "</>");
	    newRecord.theme = tagParser.extractTag (recordContent, "<th>", "</>");
	    newRecord.timeMode = tagParser.extractTag (recordContent, "<tm>", "</>");
	    newRecord.severity = tagParser.extractTag (recordContent, "<se>", "</>");
	    newRecord.subStatus = tagParser.extractTag (recordContent, "<ss>", "</>");
	    newRecord.weight = tagParser.extractTag (recordContent, "<wt>", "</>");
	    newRecord.reference = tagParser.extractTag (recordContent, "<re>", "</>");
	    newRecord.distance = tagParser.extractTag (recordContent, "<di>", "</>");
	    newRecord.category = tagParser.extractTag (recordContent, "<ca>", "</>");
	    newRecord.priority = tagParser.extractTag (recordContent, "<pr>", "</>");
	    newRecord.codeBlock = tagParser.extractTag (recordContent, "<cb>", "</>");
	    newRecord.favorite = tagParser.extractTag (recordContent, "<fa>", "</>");
	    newRecord.summary = tagParser.extractTag (recordContent, "<su>", "</>");
	    newRecord.origin = tagParser.extractTag (recordContent, "<so>", "</>");
	    newRecord.channel = tagParser.extractTag (recordContent, "<ch>", "</>");
	    newRecord.filePath = tagParser.extractTag (recordContent, "<fi>", "</>");
	    newRecord.position = tagParser.extractTag (recordContent, "<po>", "</>");
	    // Phone items are nested: the <pho> block is extracted first, then each <i> item within
	    // it.
	    newRecord.phones.items = tagParser.extractTags 
	        (tagParser.extractTag (recordContent, "<pho>", "</pho>"), "<i>", "</i>");
	    newRecord.id = tagParser.extractTag (recordContent, "<id>", "</>");
	    newRecord.pictureIndex = tagParser.extractTag (recordContent, "<pi>", "</>");
	    // Photo items carry <f> tags of their own, so the hidden flag is read after the <pho> block.
	    newRecord.file = tagParser.extractTag (recordContent.substring (Math.max (recordContent.indexOf ("</pho>"), 0)), "<f>", "</>");
	    newRecord.height = tagParser.extractTag (recordContent, "<h>", "</>");
	    // Child entries are taken from the whole record text, not from a nested block.
	    newRecord.children = tagParser.extractTags (recordContent, "<c>", "</c>"); 
	    return newRecord;
	}
	
	@Override
	public final String serializeRecord (Object record) 
	{
	    // Wraps the record in a record element, the same unit that parseRecord reads back.
	    return "<record>" + ((ContactInfo)record).toXml() + "</record>";
	}
	
	/** Returns copies of the visible records whose names contain every word of the query, or null if none match */
	public final Vector parseVersion (String data)
	{
		// Returns copies of visible records whose names contain every query word, or null when
		// nothing matches.
		Vector foodItems = new Vector();
		Vector dataTokens = new Vector();
		String queryPhrase = "";
		int phraseLength = 0;
		boolean tokenVisible = false;
		boolean resultFound = false;
		queryPhrase = data.trim();
		phraseLength = queryPhrase.length();
		if ((phraseLength > MIN_TOKEN_LENGTH) && (phraseLength < MAX_QUERY_LENGTH)) {
		    // Both the query and each name are uppercased, so matching ignores case.
		    queryPhrase = queryPhrase.toUpperCase();
		    // create a token enumeration for the set of queries passed in
		    StringTokenizer tokenParser = new StringTokenizer (queryPhrase, " ");
		    int totalTokens = tokenParser.countTokens();
		    // get each of the tokens and put it in a vector
		    while (tokenParser.hasMoreTokens()) 
		    {
		        dataTokens.addElement (tokenParser.nextToken());
		    }
		    int numberOfMatches = 0;
		    // create a enumeration list of the records (if any)
		    if (records != null) 
		    {
		        Enumeration searchSet = records.elements();
		        while (searchSet.hasMoreElements()) 
		        {
		            // get the next record in the database
		            ContactInfo data2 = (ContactInfo)searchSet.nextElement();
		            // The match count restarts for each record.
		            numberOfMatches = 0;
		            // set the visibility flag
		            if (data2.file.equals ("Y")) 
		            {
		                tokenVisible = false;
		            } else 
		            {
		                tokenVisible = true;
		            }
		            // are all of the query tokens found in the name of this record?
		            if (tokenVisible) 
		            {
		                Enumeration dataTokenSet = dataTokens.elements();
		                while (dataTokenSet.hasMoreElements()) 
		                {
		                    String thisToken = (String)dataTokenSet.nextElement();
		                    // This is a substring match, so "APPLE PIE" matches "Pineapple pie". A
		                    // repeated query word counts once for each time it appears.
		                    if (data2.name.toUpperCase().indexOf (thisToken) >= 0) 
		                    {
		                        numberOfMatches++;
		                        // Once every token has matched, the record is added exactly once
		                        // and the token loop stops.
		                        if (numberOfMatches == totalTokens) 
		                        {
		                            // Add a copy of this item, labelled as a recipe, to the list
		                            ContactInfo chosenItem = new ContactInfo (data2);
		                            ((ProgramEntry)chosenItem).name = "RECIPE:  " + data2.name;
		                            // A copy is added, so the stored record keeps its unprefixed
		                            // name.
		                            foodItems.addElement (chosenItem);
		                            resultFound = true;
		                            break;
		                        }
		                    }
		                }
		            }
		        }
		    }
		}
        // Return a null result if no options found...
		if (! resultFound) 
		{
		    // Callers get null, not an empty Vector, when nothing matched or the query length was
		    // rejected.
		    foodItems = null;
		}
		return foodItems;
	}
	
	/** Scales all of the nutrient stats to reflect the desired size */
	public final PersonRecord scaleNutrients (ContactInfo scaleItem, boolean customSize, double servingSize)
	{
		PersonRecord foodItem = new PersonRecord();
		foodItem.firstName = scaleItem.name;
		foodItem.subject = scaleItem.severity;
		foodItem.startDate = scaleItem.subStatus;
		foodItem.point = scaleItem.position;
		foodItem.fieldCount = "";
		// Load the nutrient information
		foodItem.country = scaleItem.category;
		foodItem.phone = scaleItem.priority;
		foodItem.category = scaleItem.codeBlock;
		foodItem.fax = scaleItem.favorite;
		foodItem.state = scaleItem.summary;
		foodItem.source = scaleItem.origin;
		foodItem.chapter = scaleItem.channel;
		foodItem.file = scaleItem.filePath;
		// The weight is the ideal serving size...
		foodItem.workplace = scaleItem.weight;
		// A blank value is replaced with "unspecified".
		if (foodItem.startDate.trim().equals ("")) {
		    foodItem.startDate = "unspecified";
		}
		double actualServingSize = numberUtil.parse (foodItem.workplace);
		// Scale all of the nutrient amounts if required (and possible)
		if ((customSize == true) && (actualServingSize > 0)) {
			double scaleFactor = servingSize / actualServingSize;
			foodItem.workplace = String.valueOf (servingSize);
			foodItem.country = numberUtil.format (numberUtil.parse (foodItem.country) * scaleFactor, 3);
			foodItem.phone = numberUtil.format (numberUtil.parse (foodItem.phone) * scaleFactor, 3);
			foodItem.category = numberUtil.format (numberUtil.parse (foodItem.category) * scaleFactor, 3);
			foodItem.fax = numberUtil.format (numberUtil.parse (foodItem.fax) * scaleFactor, 3);
			foodItem.state = numberUtil.format (numberUtil.parse (foodItem.state) * scaleFactor, 3);
			foodItem.source = numberUtil.format (numberUtil.parse (foodItem.source) * scaleFactor, 3);
			foodItem.chapter = numberUtil.format (numberUtil.parse (foodItem.chapter) * scaleFactor, 3);
			foodItem.file = numberUtil.format (numberUtil.parse (foodItem.file) * scaleFactor, 3);
		}
		// The weight left after the protein, carbohydrate and fat amounts
		foodItem.owner = String.valueOf 
		    (numberUtil.parse (foodItem.workplace) 
		     - (numberUtil.parse (foodItem.phone) + numberUtil.parse (foodItem.category) + numberUtil.parse (foodItem.fax)));
		// owner is weight minus phone, category and fax, computed after any scaling. For example,
		// 100 - (10 + 20 + 5) = 65.
		return foodItem;
	}
}
