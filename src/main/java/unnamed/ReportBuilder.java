package unnamed;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class builds a report, the name of which is specified upon creation.
 * It iterates through a range of dates, accumulating necessary data from each
 * day; the data is later used to construct the report or chart graphics.
 * 
 * Incorporates the logic for fall/rise determination
 *
 */
public final class ReportBuilder {

	/**
	 * Labels for workout information headers
	 */
    static final String[] workoutLabels = {
        "Start Time", "Total Time", "Workout Rating", "Difficulty",
        "Total Calories", "Total Water",
        "Temperature", "Workout Count"
    };
    /**
     * Labels for exercise information headers
     */
    static final String[] activityLabels = {
        "Start Time", "Total Time", "Distance", "Pace", "Laps/Steps",
        "Average Speed", "Maximum Speed", "Average Heart Rate",
        "Maximum Heart Rate", "Incline", "Cadence", "Total Calories",
        "Total Water", "Weather", "Wind Speed", "Temperature",
        "Workout Rating", "Difficulty", "Workout Count", "Competition Count"
    };
    /**
     * Labels for nutrition information headers
     */
    static final String[] nutritionLabels = {
        "Total Calories", "Total Calories (Net)", "Total Calories (Burned)",
        "Total Protein", "Total Carbs", "Total Fat",
        "Total Sugar", "Total Sodium", "Total Cholesterol", "Total Fiber",
        "Total Points", "Total Water"
    };
    /**
     * Labels for measurement information headers
     */
    static final String[] measurementLabels = {
        "Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate",
        "Neck", "Chest", "Mid-Section",
        "Hips", "Upper Left Arm", "Upper Right Arm", "Left Forearm",
        "Right Forearm", "Left Thigh", "Right Thigh",
        "Left Calf", "Right Calf", "Skinfold - Abdominal",
        "Skinfold - Chest", "Skinfold - Midaxillary",
        "Skinfold - Subscapular", "Skinfold - Suprailiac",
        "Skinfold - Thigh", "Skinfold - Tricep"
    };
    /**
     * Labels for medical information headers
     */
    static final String[] healthLabels = {
        "Sleep", "BP (Systolic/Diastolic)",
        "Systolic BP", "Diastolic BP", "Pulse Rate",
        "Total Cholesterol", "HDL Cholesterol",
        "LDL Cholesterol", "Triglycerides",
        "Max Blood Sugar", "Min Blood Sugar", "Avg Blood Sugar",
        "Injury Count",
    };
    /**
     * Labels for environmental information headers
     */
    static final String[] environmentLabels = {
        "Weather",
        "Record Count"
    };
    
    /**
     * All of the report categories
     */
    static final String[] categoryNames = {
        "Weight Training", "Cardiovascular", "Nutrition",
        "Measurements", "Medical", "General"
    };
    
    /**
     * Athlete to query for data
     */
    private DataManager athlete = null;
    /**
     * Name of a report
     */
    private String reportName = null;

    /* Hashtable of statistics. Category+Field is the key. The data field is
     * an instance of MetricStats for that category and field. */
    /** Statistics for the report */
    Hashtable statistics = null;

    /**
     * Hashtable for holding the codes and their values
     */
    private Hashtable codeValues = null;
    
    /**
     * Date calculation object
     */
    private CalendarUtil dayIterator = null;
    /**
     * Value parser
     */
    private DoubleParser valueParser = null;
    
    /**
     * Creates a new {@link MetricStats} for every category/field combination.
     * Calculates the information necessary to fill in the values.
     * 
     * @param frame Parent frame
     * @param ath Athlete for which this report is to be generated
     * @param profile Name of the profile on which to construct the report
     * @param start Date for which we are to begin data collection
     * @param end Date at which we are to end data collection
     * @param categoryFilter Filter passed on when the values are read; may be
     * null
     */
    public ReportBuilder(MainFrame2 frame, DataManager ath, String profile,
        CalendarDate start, CalendarDate end, CategoryFilter categoryFilter) {
        
        athlete = ath;
        reportName = profile;
        dayIterator = new CalendarUtil();
        valueParser = new DoubleParser();
        
        // Maps letter codes found in record values to numbers so they can be summed and averaged;
        // a value that is not a listed code is parsed as a number directly.
        codeValues = new Hashtable();
        codeValues.put("E", "1");
        codeValues.put("M", "2");
        codeValues.put("H", "3");
        codeValues.put("P", "1");
        codeValues.put("G", "2");
        codeValues.put("V", "3");
        codeValues.put("N", "1");
        codeValues.put("Y", "2");
        codeValues.put("S", "5");
        codeValues.put("PS", "4");
        codeValues.put("C", "3");
        codeValues.put("R", "2");
        codeValues.put("SN", "1");
        codeValues.put("WCA", "1");
        codeValues.put("WLA", "2");
        codeValues.put("WLB", "3");
        codeValues.put("WGB", "4");
        codeValues.put("WMB", "5");
        codeValues.put("WFB", "6");
        codeValues.put("WSB", "7");
        codeValues.put("WNG", "8");
        
        // Supplies the daily records and field values for this profile.
        WorkoutSource source = new WorkoutSource(frame, reportName);
        
        /* Build the field label arrays. The exercise and route names are
         * appended on the end as extra fields holding totals, maximums and
         * route counts. */
        
        /* Sort the field names alphabetically. */

        String[][] categoryFieldNames = new String[categoryNames.length][];
        String[] nutrition = nutritionLabels;

        String[] measurement = measurementLabels;

        String[] medical = healthLabels;

        String[] environment = environmentLabels;
        
        // Indices follow the categoryNames order; slots 0 and 1 are filled below once the exercise
        // and route names are known.
        categoryFieldNames[0] = null;
        categoryFieldNames[1] = null;
        categoryFieldNames[2] = nutrition;
        categoryFieldNames[3] = measurement;
        categoryFieldNames[4] = medical;
        categoryFieldNames[5] = environment;

        // Group names become "MG. Total: " fields and exercise names become "E. Max: " fields.
        Vector exerciseNames = athlete.exerciseTable.getMuscleGroups();
        
        Vector exerciseMaximums =
            athlete.exerciseTable.getChildGroups(null, true);

        // The array size matches exactly what is written into it: 8 labels, 3 groups and 5
        // exercises give 16 fields.
        String[] workoutFieldNames = new String[workoutLabels.length +
            exerciseNames.size() + exerciseMaximums.size()];
        
        int index = 0;
        for (int i = 0; i < workoutLabels.length; i++) {
            workoutFieldNames[index] = workoutLabels[i];
            index++;
        }
        
        Enumeration exerciseNamesEnum = exerciseNames.elements();
        while (exerciseNamesEnum.hasMoreElements()) {
            workoutFieldNames[index] = "MG. Total: " +
            	exerciseNamesEnum.nextElement();
            index++;
        }
        
        Enumeration exerciseMaxesEnum = exerciseMaximums.elements();
        while (exerciseMaxesEnum.hasMoreElements()) {
            workoutFieldNames[index] = "E. Max: " +
            	exerciseMaxesEnum.nextElement();
            index++;
        }
        
        Vector routeNames = athlete.routeTable.getRecipeNames();
        // The size is the fixed labels plus one field per route, so 20 labels and 4 routes give 24
        // fields.
        String[] activityFieldNames =
            new String[activityLabels.length + routeNames.size()];
        
        index = 0;
        for (int i = 0; i < activityLabels.length; i++) {
            activityFieldNames[index] = activityLabels[i];
            index++;
        }
        
        Enumeration routeNamesEnum = routeNames.elements();
        while (routeNamesEnum.hasMoreElements()) {
            // The route name follows "Route Count: "; the match below depends on this
            // format.
            activityFieldNames[index] = "Route Count: " +
            	(String) routeNamesEnum.nextElement();
            index++;
        }
        
        categoryFieldNames[0] = workoutFieldNames;
        categoryFieldNames[1] = activityFieldNames;

        // Sorting comes after appending, so the added fields mix with the fixed labels in
        // alphabetical order. The label arrays themselves are sorted in place, and data[i] lines
        // up with the sorted fields[i].
        for (int i = 0; i < categoryFieldNames.length; i++) {
            Arrays.sort(categoryFieldNames[i]);
        }
        
        /* Now iterate through the days in the range, summing the totals */

        statistics = new Hashtable();
        
        for (int c = 0; c < categoryNames.length; c++) {
            String category = categoryNames[c];
            String[] fields = categoryFieldNames[c];

            // Each category walks the whole range again from the start date.
            CalendarDate dateCounter = new CalendarDate(start);
            String endDate = end.toKey();
            boolean foundOne = false;
            
            MetricStats[] data = new MetricStats[fields.length];
            for (int i = 0; i < fields.length; i++) {
                data[i] = new MetricStats(reportName);
            }
            
            // The end date is included; the loop assumes toKey text sorts in the same order
            // as the dates.
            while (dateCounter.toKey().compareTo(endDate) <= 0) {
                // A day without a record is skipped for every field and adds nothing to sum.
                if (source.getRecord(dateCounter) != null) {
                    foundOne = true;

                    /* Get the values of the field for this day (or null).
                     * Parse a numeric value for each one that is not
                     * null. */
                    for (int i = 0; i < fields.length; i++) {
                        // sum counts days that have a record, whether or not this field has a
                        // value that day.
                        data[i].sum++;
                        String[] types =
                            source.getValues(dateCounter, category, fields[i], categoryFilter);

                        // A null list or a null entry adds nothing.
                        if (types != null) {
                            for (int x = 0; x < types.length; x++) {
                                if (types[x] != null) {
                                    double typeVal = 0.0;

                                    // Route fields count 1 for each value whose route name matches
                                    // the field's suffix, and 0 otherwise.
                                    if (fields[i].startsWith("Route Count")) {
                                        /* For routes we are going to count
                                         * the number of routes with the same
                                         * name as the current field name (the
                                         * route name is at the end of the
                                         * 'Route Count: xxx' text). Its a
                                         * yes or no thing. */
                                        TripRecord route = athlete.routeTable.findRecipe(types[x]);

                                        // When the route is found, its name replaces the raw value
                                        // before matching; otherwise the raw value is compared.
                                        if (route != null) {
                                            types[x] = route.name;
                                        }

                                        typeVal = 0.0;
                                        if (fields[i].equals("Route Count: " + types[x])) {
                                            typeVal = 1.0;
                                        }
                                    } else {
                                        // Fields whose names contain "Time" or "Pace" are parsed
                                        // as times using the field name; all others go through the
                                        // code table or the number parser.
                                        if ((fields[i].indexOf("Time") < 0) &&
                                                (fields[i].indexOf("Pace") < 0)) {

                                            // A code such as "PS" becomes "4" before it is parsed.
                                            if (codeValues.containsKey(types[x])) {
                                                /* Map the code to its numeric
                                                 * value */
                                                types[x] = (String) codeValues.get(types[x]);
                                                typeVal =
                                                	valueParser.parse(types[x]);
                                            } else {
                                                typeVal =
                                                	valueParser.parse(types[x]);
                                            }
                                        } else {
                                            /* Holds a time */
                                            typeVal =
                                                dayIterator.parseTime(
                                                    types[x], fields[i]
                                                );
                                        }
                                    }

                                    // A value of 0 is treated as no reading: it changes none of
                                    // first, last, count, minimum, maximum or total.
                                    if (typeVal != 0.0) {
                                        // first is set only by the first nonzero value, while last
                                        // is overwritten by every one.
                                        if (!data[i].hasData) {
                                            data[i].first = typeVal;
                                        }
                                        data[i].last = typeVal;
                                        data[i].hasData = true;
                                        data[i].count++;

                                        /* Check for the min/max */
                                        if (typeVal < data[i].minimum) {
                                            data[i].minimum = typeVal;
                                        }
                                        if (typeVal > data[i].maximum) {
                                            data[i].maximum = typeVal;
                                        }

                                        data[i].total += typeVal;
                                    }
                                }
                            }
                        }
                    }
                }

                /* Always increment */
                dateCounter = dayIterator.addDays(dateCounter, 1);
            }
            
            /* If we found one, we can run the calculations based on what the
             * final data looks like. */
            if (foundOne == true) {
                // These run only when the category had at least one record day; fields without a
                // value keep average and percentChange at 0.
                for (int i = 0; i < fields.length; i++) {

                    if (data[i].hasData) {
                        if (data[i].count > 0) {
                            data[i].average = data[i].total / data[i].count;
                            // The change is measured against the first value: first 200 and last
                            // 180 give (180 - 200) / 200 * 100, which is -10.
                            data[i].percentChange = ((data[i].last -
                            	data[i].first) / data[i].first) * 100.0;
                        }
                    }
                }
            }

            /* Dump the contents of this array out into the hashtable. */
            for (int i = 0; i < fields.length; i++) {
                // The key joins category and field with no separator, so "Nutrition" and "Total
                // Fat" give "NutritionTotal Fat". Every field gets an entry, even one with no
                // data.
                statistics.put(category + fields[i], data[i]);
            }
        }
    }
}
