/*
 * Holds one health log entry as strings: sleep, blood pressure, pulse, cholesterol, glucose
 * readings around meals, medications, injury and notes. toXml concatenates the fields in a fixed
 * code order, and parse reads each one back by the same code through TagParser. Only injured has a
 * non-empty default, "N".
 */
package unnamed;

public final class CaseReport {
    /**
     * A new report starts as "N", and parse overwrites it with whatever the "<i>" element yields.
     */
    public String injured = "N";
    public String sleep = "";
    public String systolic = "";
    public String diastolic = "";
    public String pulseRate = "";
    public String cholesterolTotal = "";
    public String cholesterolHdl = "";
    public String cholesterolLdl = "";
    public String triglycerides = "";
    public String beforeBreakfast = "";
    public String afterBreakfast = "";
    public String beforeLunch = "";
    public String afterLunch = "";
    public String beforeDinner = "";
    public String afterDinner = "";
    public String additional1 = "";
    public String additional2 = "";
    public String breakfastMedication = "";
    public String lunchMedication = "";
    public String dinnerMedication = "";
    public String additionalMedication = "";
    public String injuryDescription = "";
    public String notes = "";

    /**
     * Some codes are close and must be kept apart: "<t>" and "<tr>", "<i>" and "<id>", "<h>" and
     * "<hs>". Each is a separate exact string, and none occurs inside its partner.
     */
    public final String toXml() {
        // The order differs from the field order: injured is emitted between additionalMedication and injuryDescription.
        // Every element closes with the shared "</>", so only the opening codes tell values apart.
        return "<hs>" + this.sleep + "</>" + "<s>" + this.systolic + "</>" + "<d>" + this.diastolic + "</>" + "<p>" + this.pulseRate + "</>" + "<t>" + this.cholesterolTotal + "</>" + "<h>" + this.cholesterolHdl + "</>" + "<l>" + this.cholesterolLdl + "</>" + "<tr>" + this.triglycerides + "</>" + "<bbb>" + this.beforeBreakfast + "</>" + "<bab>" + this.afterBreakfast + "</>" + "<bbl>" + this.beforeLunch + "</>" + "<bal>" + this.afterLunch + "</>" + "<bbd>" + this.beforeDinner + "</>" + "<bad>" + this.afterDinner + "</>" + "<ba1>" + this.additional1 + "</>" + "<ba2>" + this.additional2 + "</>" + "<mb>" + this.breakfastMedication + "</>" + "<ml>" + this.lunchMedication + "</>" + "<md>" + this.dinnerMedication + "</>" + "<ma>" + this.additionalMedication + "</>" + "<i>" + this.injured + "</>" + "<id>" + this.injuryDescription + "</>" + "<cm>" + this.notes + "</>";
    }

    /** Reads back what toXml writes. */
    public static CaseReport parse(final String xml) {
        final CaseReport r = new CaseReport();
        r.sleep = TagParser.extractTag(xml, "<hs>", "</>");
        r.systolic = TagParser.extractTag(xml, "<s>", "</>");
        r.diastolic = TagParser.extractTag(xml, "<d>", "</>");
        r.pulseRate = TagParser.extractTag(xml, "<p>", "</>");
        r.cholesterolTotal = TagParser.extractTag(xml, "<t>", "</>");
        r.cholesterolHdl = TagParser.extractTag(xml, "<h>", "</>");
        r.cholesterolLdl = TagParser.extractTag(xml, "<l>", "</>");
        r.triglycerides = TagParser.extractTag(xml, "<tr>", "</>");
        r.beforeBreakfast = TagParser.extractTag(xml, "<bbb>", "</>");
        r.afterBreakfast = TagParser.extractTag(xml, "<bab>", "</>");
        r.beforeLunch = TagParser.extractTag(xml, "<bbl>", "</>");
        r.afterLunch = TagParser.extractTag(xml, "<bal>", "</>");
        r.beforeDinner = TagParser.extractTag(xml, "<bbd>", "</>");
        r.afterDinner = TagParser.extractTag(xml, "<bad>", "</>");
        r.additional1 = TagParser.extractTag(xml, "<ba1>", "</>");
        r.additional2 = TagParser.extractTag(xml, "<ba2>", "</>");
        r.breakfastMedication = TagParser.extractTag(xml, "<mb>", "</>");
        r.lunchMedication = TagParser.extractTag(xml, "<ml>", "</>");
        r.dinnerMedication = TagParser.extractTag(xml, "<md>", "</>");
        r.additionalMedication = TagParser.extractTag(xml, "<ma>", "</>");
        // injured's code "<i>" must stay paired in both methods, and the parsed value replaces the
        // "N" default.
        r.injured = TagParser.extractTag(xml, "<i>", "</>");
        r.injuryDescription = TagParser.extractTag(xml, "<id>", "</>");
        r.notes = TagParser.extractTag(xml, "<cm>", "</>");
        return r;
    }
}
