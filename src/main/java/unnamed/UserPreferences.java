/*
 * Holds display and health-tracking preferences plus nested logs and sections, and writes them as
 * one tagged text. toXml writes the scalar fields and the background color as Color.toString().
 * Next come each Vector joined through the TagParser codec with its own item code, then the
 * calorie log, challenge list, report and status sections in their own blocks, and last the open
 * tabs and view mode. parseColor turns a color string of that form back into a Color, reading each
 * component through DoubleParser. showWarnings and showReminders are not written by toXml either.
 */
package unnamed;

import java.awt.Color;
import java.util.Vector;

public final class UserPreferences {
    /**
     * Within this class the codec serves only join, and the item codes passed in toXml, such as
     * "<i>" with "</>", decide how each list is written.
     */
    public TagParser codec = new TagParser();
    private DoubleParser colorCodec = new DoubleParser();
    public String bloodPressureFlag = "N";
    public String bloodGlucoseFlag = "N";
    public String bodyFatFlag = "N";
    public String heartPulseFlag = "N";
    public String urineProteinFlag = "N";
    public String unitName = "";
    public String password = "";
    public String online = "Y";
    public String smokingFlag = "N";
    public String heartDiseaseFlag = "N";
    public String usesMetric = "N";
    public String usesGlucose = "Y";
    public String dietType = "";
    public String totalCaloriesLabel = "Total Calories";
    public String weightLabel = "Weight";
    public String pulseLabel = "Pulse Rate";
    /**
     * This is an int, so toXml writes its decimal text, for example "0".
     */
    public int maxCalories = 0;
    public String jumpCount = "0";
    public String centerText = "";
    public String centerBadge = "";
    /**
     * The constructor sets it to (243, 243, 243), and it must stay non-null because toXml calls
     * toString on it.
     */
    public Color backgroundColor = null;
    public Vector mealTimeCodes = null;
    public Vector mealTimeWords = null;
    public Vector weightTimeCodes = null;
    public Vector weightTimeWords = null;
    public Vector logTypes = null;
    public CalorieLog calorieLog = null;
    public ChallengeList challengeList = null;
    public ReportSection reportSection = null;
    public StatusSection statusSection = null;
    /**
     * Keys of the tool tabs open in the main window, in tab order; reopened at the next start when
     * online is "Y".
     */
    public Vector<String> openTabs = new Vector<String>();
    /**
     * The journal view shown when the journal opens: "0" workouts, "1" nutrition, "2"
     * measurements, "3" medical, "4" general.
     */
    public String viewMode = "0";
    /** Set by NewProfileDialog for a new profile; not stored. */
    public String showTips = "Y";
    public String showWarnings = "Y";
    public String showReminders = "Y";

    public UserPreferences() {
        this.backgroundColor = new Color(243, 243, 243);
        this.logTypes = new Vector();
        // These numbers are only initial capacities, and each Vector starts empty.
        this.mealTimeCodes = new Vector(18);
        this.mealTimeWords = new Vector(18);
        this.weightTimeCodes = new Vector(24);
        this.weightTimeWords = new Vector(24);
        this.calorieLog = new CalorieLog();
        this.challengeList = new ChallengeList();
        this.reportSection = new ReportSection();
        this.statusSection = new StatusSection();
    }

    public final String toXml() {
        // The default background is written as "java.awt.Color[r=243,g=243,b=243]", the form
        // parseColor reads back.
        String xml = "<bp>" + this.bloodPressureFlag + "</>" + "<bg>" + this.bloodGlucoseFlag + "</>" + "<bf>" + this.bodyFatFlag + "</>" + "<hp>" + this.heartPulseFlag + "</>" + "<up>" + this.urineProteinFlag + "</>" + "<un>" + this.unitName + "</>" + "<pw>" + this.password + "</>" + "<ol>" + this.online + "</>" + "<hs>" + this.smokingFlag + "</>" + "<hh>" + this.heartDiseaseFlag + "</>" + "<um>" + this.usesMetric + "</>" + "<ug>" + this.usesGlucose + "</>" + "<dt>" + this.dietType + "</>" + "<hnuf>" + this.totalCaloriesLabel + "</>" + "<hmef>" + this.weightLabel + "</>" + "<hmdf>" + this.pulseLabel + "</>" + "<mci>" + this.maxCalories + "</>" + "<bc>" + this.backgroundColor.toString() + "</>" + "<jt>" + this.jumpCount + "</>" + "<ct>" + this.centerText + "</>" + "<cb>" + this.centerBadge + "</>" + "<mtco>" + this.codec.join(this.mealTimeCodes, "<i>", "</>") + "</mtco>" + "<mtcw>" + this.codec.join(this.mealTimeWords, "<i>", "</>") + "</mtcw>" + "<wtco>" + this.codec.join(this.weightTimeCodes, "<i>", "</>") + "</wtco>" + "<wtcw>" + this.codec.join(this.weightTimeWords, "<i>", "</>") + "</wtcw>" + "<lot>" + this.codec.join(this.logTypes, "<t>", "</>") + "</lot>";
        xml = xml + "<cal>" + this.calorieLog.toXml() + "</cal>";
        xml = xml + "<cha>" + this.challengeList.toXml() + "</cha>";
        xml = xml + "<rep>" + this.reportSection.toXml() + "</rep>";
        xml = xml + "<sta>" + this.statusSection.toXml() + "</sta>";
        // openTabs and viewMode are written after the nested sections, so they are the last two
        // elements of the text.
        xml = xml + "<otl>" + this.codec.join(this.openTabs, "<ot>", "</>") + "</otl>" + "<vm>" + this.viewMode + "</>";
        return xml;
    }

    // Reads back a color written by Color.toString(), e.g. "java.awt.Color[r=1,g=2,b=3]".
    public final Color parseColor(String value) {
        // This is returned for an empty string, and it differs from the constructor's default of
        // (243, 243, 243).
        Color color = new Color(232, 232, 232);
        if (value.compareTo("") != 0) {
            // Each component runs from just after its marker to the next "," (or "]" for blue). In
            // "java.awt.Color[r=10,g=20,b=30]", "r=" is found at index 15, so redStart is 17 and
            // redEnd is 19, giving "10". A non-empty value is expected in this form.
            int redStart = value.indexOf("r=") + 2;
            int redEnd = value.indexOf(",", redStart);
            int red = this.colorCodec
                    .parseComponent(value.substring(redStart, redEnd));
            int greenStart = value.indexOf("g=") + 2;
            int greenEnd = value.indexOf(",", greenStart);
            int green = this.colorCodec
                    .parseComponent(value.substring(greenStart, greenEnd));
            int blueStart = value.indexOf("b=") + 2;
            int blueEnd = value.indexOf("]", blueStart);
            int blue = this.colorCodec
                    .parseComponent(value.substring(blueStart, blueEnd));
            color = new Color(red, green, blue);
        }
        return color;
    }
}
