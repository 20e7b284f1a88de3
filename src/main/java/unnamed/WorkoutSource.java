package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads one profile's journal for a {@link ReportBuilder} and gives, for a day, the raw values
 * of a report field. Codes such as weather "PS" are given as stored; the builder maps them.
 *
 */
public final class WorkoutSource {

    /**
     * Measurement report labels, in the tag order of BodyMeasures.toXml
     */
    private static final String[] measurementLabels = {
        "Weight", "Waist", "Body Fat", "BMI", "Resting Heart Rate",
        "Neck", "Chest", "Mid-Section", "Hips", "Upper Left Arm",
        "Upper Right Arm", "Left Forearm", "Right Forearm", "Left Thigh",
        "Right Thigh", "Left Calf", "Right Calf", "Skinfold - Tricep",
        "Skinfold - Abdominal", "Skinfold - Chest", "Skinfold - Thigh",
        "Skinfold - Subscapular", "Skinfold - Midaxillary",
        "Skinfold - Suprailiac"
    };

    /**
     * Medical report labels, in the tag order of CaseReport.toXml
     */
    private static final String[] medicalLabels = {
        "Sleep", "Systolic BP", "Diastolic BP", "Pulse Rate",
        "Total Cholesterol", "HDL Cholesterol", "LDL Cholesterol",
        "Triglycerides"
    };

    /**
     * Journal days of the profile, keyed by CalendarDate.toKey()
     */
    private Hashtable days = null;

    /**
     * Number parser for sums
     */
    private DoubleParser valueParser = new DoubleParser();

    /**
     * The signed-in profile's journal is the one already loaded; any other profile's journal is
     * read from the server.
     * @param frame Main window
     * @param profileName Profile whose journal is read
     */
    public WorkoutSource(MainFrame2 frame, String profileName) {
        if (profileName.equals(frame.currentProfile)) {
            days = frame.dataHub.profileTable.days;
        } else {
            days = frame.dataHub.profileTable.loadDays(profileName);
        }
    }

    /**
     * @param day Day to look up
     * @return the day's journal entry, or null when nothing was recorded that day
     */
    public final Object getRecord(CalendarDate day) {
        return days.get(day.toKey());
    }

    /**
     * @param day Day to read
     * @param category Report category, for example "Cardiovascular"
     * @param field Report field, for example "Distance" or "E. Max: Bench Press"
     * @param filter Cardio filter, or null for every cardio entry
     * @return one value per entry holding the field, or null when there is none
     */
    public final String[] getValues(CalendarDate day, String category, String field,
        CategoryFilter filter) {
        DayEntry entry = (DayEntry) days.get(day.toKey());
        if (entry == null) {
            return null;
        }
        Vector values = new Vector();
        if (category.equals("Cardiovascular") || category.equals("Weight Training")) {
            for (int i = 0; i < entry.types.size(); i++) {
                if ("A".equals(entry.types.get(i))) {
                    SettingsRecord r = (SettingsRecord) entry.entries.get(i);
                    if (category.equals("Cardiovascular") && matches(r, filter)) {
                        values.add(cardioValue(r, field));
                    }
                } else if (category.equals("Weight Training")) {
                    values.add(workoutValue((ActivityEntry) entry.entries.get(i), field));
                }
            }
        } else if (category.equals("Nutrition")) {
            values.add(nutritionValue(entry, field));
        } else if (category.equals("Measurements") && entry.measurements != null) {
            BodyMeasures m = entry.measurements;
            String[] row = {
                m.bodyWeight, m.waist, m.chest, m.hips, m.neck, m.rightArm, m.leftArm,
                m.rightForearm, m.leftForearm, m.rightThigh, m.leftThigh, m.rightCalf,
                m.leftCalf, m.rightWrist, m.leftWrist, m.rightAnkle, m.leftAnkle,
                m.shoulders, m.abdomen, m.biceps, m.triceps, m.bodyFat, m.muscleMass,
                m.waterPercent };
            values.add(pick(measurementLabels, row, field));
        } else if (category.equals("Medical") && entry.medical != null) {
            values.add(medicalValue(entry.medical, field));
        } else if (category.equals("General") && entry.general != null) {
            if (field.equals("Weather")) {
                values.add(entry.general.weather);
            } else if (field.equals("Record Count")) {
                values.add("1");
            }
        }
        values.removeAll(java.util.Collections.singleton(null));
        if (values.isEmpty()) {
            return null;
        }
        return (String[]) values.toArray(new String[values.size()]);
    }

    /**
     * The value whose label is field, or null
     */
    private static String pick(String[] labels, String[] row, String field) {
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(field)) {
                return row[i];
            }
        }
        return null;
    }

    /**
     * "All" or an empty text lets every entry through; texts need only be contained, ignoring
     * case.
     */
    private static boolean matches(SettingsRecord r, CategoryFilter filter) {
        if (filter == null) {
            return true;
        }
        return (filter.category.equals("All") || filter.category.equals(r.cardioSubtype))
            && (filter.credit.equals("All") || filter.credit.equals(r.route))
            && (filter.weight.equals("All") || filter.weight.equals(r.rating))
            && (filter.company.equals("All") || filter.company.equals(r.competition))
            && r.location.toLowerCase().indexOf(filter.description.toLowerCase()) >= 0
            && r.equipment.toLowerCase().indexOf(filter.division.toLowerCase()) >= 0;
    }

    private static String cardioValue(SettingsRecord r, String field) {
        if (field.startsWith("Route Count")) {
            // An entry with no course would match every route name.
            return r.route.equals("") ? null : r.route;
        }
        String[] labels = {
            "Start Time", "Total Time", "Distance", "Pace", "Laps/Steps", "Average Speed",
            "Maximum Speed", "Average Heart Rate", "Maximum Heart Rate", "Incline", "Cadence",
            "Total Calories", "Total Water", "Weather", "Wind Speed", "Temperature",
            "Workout Rating", "Difficulty", "Workout Count", "Competition Count" };
        String[] row = {
            r.startHour + ":" + r.startMinute + ":" + r.startSecond,
            r.totalHour + ":" + r.totalMinute + ":" + r.totalSecond, r.distance,
            r.paceHour + ":" + r.paceMinute + ":" + r.paceSecond, r.laps, r.speed,
            r.maxSpeed, r.averageHeartRate, r.maxHeartRate, r.incline, r.cadence, r.totalCalories,
            r.totalWater, r.weather, r.windSpeed, r.temperature, r.rating, r.difficulty,
            "1", r.competition.equals("Y") ? "1" : null };
        return pick(labels, row, field);
    }

    /**
     * Table columns: muscle group, exercise, sets, then weight and repetitions six times, notes.
     */
    private String workoutValue(ActivityEntry a, String field) {
        if (field.startsWith("MG. Total: ") || field.startsWith("E. Max: ")) {
            boolean total = field.startsWith("MG. Total: ");
            String name = field.substring(field.indexOf(": ") + 2);
            double result = 0.0;
            for (int row = 0; a.cells != null && row < a.cells.length; row++) {
                if (name.equals(a.cells[row][total ? 0 : 1])) {
                    for (int set = 0; set < 6; set++) {
                        double weight = valueParser.parse(a.cells[row][3 + set * 2]);
                        if (total) {
                            result += weight * valueParser.parse(a.cells[row][4 + set * 2]);
                        } else {
                            result = Math.max(result, weight);
                        }
                    }
                }
            }
            return Double.toString(result);
        }
        String[] labels = {
            "Start Time", "Total Time", "Workout Rating", "Difficulty", "Total Calories",
            "Total Water", "Temperature", "Workout Count" };
        String[] row = {
            a.startHour + ":" + a.startMinute + ":" + a.startSecond,
            a.totalHour + ":" + a.totalMinute + ":" + a.totalSecond, a.rating, a.difficulty,
            a.totalCalories, a.totalWater, a.temperature, "1" };
        return pick(labels, row, field);
    }

    /**
     * One value a day: the sum of a food table column, or calories burned by the day's workouts.
     * Columns: type, time, food, servings, serving size, points, category, calories, fat,
     * cholesterol, sodium, carbs, fiber, sugar, protein, water, weight.
     */
    private String nutritionValue(DayEntry entry, String field) {
        double burned = 0.0;
        for (int i = 0; i < entry.entries.size(); i++) {
            Object e = entry.entries.get(i);
            burned += valueParser.parse(e instanceof SettingsRecord
                ? ((SettingsRecord) e).totalCalories : ((ActivityEntry) e).totalCalories);
        }
        if (field.equals("Total Calories (Burned)")) {
            return Double.toString(burned);
        }
        String[] labels = {
            "Total Points", "", "Total Calories", "Total Fat", "Total Cholesterol",
            "Total Sodium", "Total Carbs", "Total Fiber", "Total Sugar", "Total Protein",
            "Total Water" };
        String label = field.equals("Total Calories (Net)") ? "Total Calories" : field;
        int column = -1;
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                column = i + 5;
            }
        }
        if (column < 0 || entry.nutrition.foodGrid == null) {
            return null;
        }
        double sum = 0.0;
        for (int row = 0; row < entry.nutrition.foodGrid.length; row++) {
            sum += valueParser.parse(entry.nutrition.foodGrid[row][column]);
        }
        if (field.equals("Total Calories (Net)")) {
            sum -= burned;
        }
        return Double.toString(sum);
    }

    /**
     * Blood sugar fields give one value a day from the eight readings; zero readings are left out.
     */
    private String medicalValue(CaseReport c, String field) {
        if (field.equals("Injury Count")) {
            return c.injured.equals("Y") ? "1" : null;
        }
        if (field.endsWith("Blood Sugar")) {
            String[] readings = {
                c.beforeBreakfast, c.afterBreakfast, c.beforeLunch, c.afterLunch,
                c.beforeDinner, c.afterDinner, c.additional1, c.additional2 };
            double max = 0.0;
            double min = Double.MAX_VALUE;
            double sum = 0.0;
            int count = 0;
            for (int i = 0; i < readings.length; i++) {
                double v = valueParser.parse(readings[i]);
                if (v != 0.0) {
                    max = Math.max(max, v);
                    min = Math.min(min, v);
                    sum += v;
                    count++;
                }
            }
            if (count == 0) {
                return null;
            }
            if (field.startsWith("Max")) {
                return Double.toString(max);
            }
            return Double.toString(field.startsWith("Min") ? min : sum / count);
        }
        String[] row = {
            c.sleep, c.systolic, c.diastolic, c.pulseRate, c.cholesterolTotal, c.cholesterolHdl, c.cholesterolLdl, c.triglycerides };
        return pick(medicalLabels, row, field);
    }
}
