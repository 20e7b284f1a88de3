/*
 * Holds body measurements as strings and writes them to, or reads them from, a flat tagged text.
 * Each value follows a short opening code and ends with the shared "</>". toXml and parse use the
 * same field-to-code pairs, so a value written for a field is read back into that field. Codes go
 * by position in the list, not by field name; for example chest is stored under "<f>" and rightArm
 * under "<n>".
 */
package unnamed;

public final class BodyMeasures {
    public String bodyWeight = "";
    public String waist = "";
    public String chest = "";
    public String hips = "";
    public String neck = "";
    public String rightArm = "";
    public String leftArm = "";
    public String rightForearm = "";
    public String leftForearm = "";
    public String rightThigh = "";
    public String leftThigh = "";
    public String rightCalf = "";
    public String leftCalf = "";
    public String rightWrist = "";
    public String leftWrist = "";
    public String rightAnkle = "";
    public String leftAnkle = "";
    public String shoulders = "";
    public String abdomen = "";
    public String biceps = "";
    public String triceps = "";
    public String bodyFat = "";
    public String muscleMass = "";
    public String waterPercent = "";

    /**
     * No opening code occurs inside another, because each one starts with "<". For example "<c>"
     * is not a substring of "<lc>" or "<rc>", and "<w>" is not one of "<bw>", so a plain text
     * search for one code cannot land inside another.
     */
    public final String toXml() {
        return "<bw>" + this.bodyWeight + "</>" + "<w>" + this.waist + "</>" + "<f>" + this.chest + "</>" + "<b>" + this.hips + "</>" + "<rh>" + this.neck + "</>" + "<n>" + this.rightArm + "</>" + "<c>" + this.leftArm + "</>" + "<m>" + this.rightForearm + "</>" + "<h>" + this.leftForearm + "</>" + "<la>" + this.rightThigh + "</>" + "<ra>" + this.leftThigh + "</>" + "<lf>" + this.rightCalf + "</>" + "<rf>" + this.leftCalf + "</>" + "<lt>" + this.rightWrist + "</>" + "<rt>" + this.leftWrist + "</>" + "<lc>" + this.rightAnkle + "</>" + "<rc>" + this.leftAnkle + "</>" + "<trs>" + this.shoulders + "</>" + "<abs>" + this.abdomen + "</>" + "<chs>" + this.biceps + "</>" + "<ths>" + this.triceps + "</>" + "<sps>" + this.bodyFat + "</>" + "<mas>" + this.muscleMass + "</>" + "<sss>" + this.waterPercent + "</>";
    }

    /** Reads back what toXml writes. */
    public static BodyMeasures parse(final String xml) {
        final BodyMeasures r = new BodyMeasures();
        // Every field is reassigned from the text, so the "" defaults only matter for objects
        // built with new BodyMeasures() and never parsed.
        r.bodyWeight = TagParser.extractTag(xml, "<bw>", "</>");
        r.waist = TagParser.extractTag(xml, "<w>", "</>");
        // chest is read from "<f>", the code toXml writes it under, so renaming a code means
        // changing it in both methods.
        r.chest = TagParser.extractTag(xml, "<f>", "</>");
        r.hips = TagParser.extractTag(xml, "<b>", "</>");
        r.neck = TagParser.extractTag(xml, "<rh>", "</>");
        r.rightArm = TagParser.extractTag(xml, "<n>", "</>");
        r.leftArm = TagParser.extractTag(xml, "<c>", "</>");
        r.rightForearm = TagParser.extractTag(xml, "<m>", "</>");
        r.leftForearm = TagParser.extractTag(xml, "<h>", "</>");
        r.rightThigh = TagParser.extractTag(xml, "<la>", "</>");
        r.leftThigh = TagParser.extractTag(xml, "<ra>", "</>");
        r.rightCalf = TagParser.extractTag(xml, "<lf>", "</>");
        r.leftCalf = TagParser.extractTag(xml, "<rf>", "</>");
        r.rightWrist = TagParser.extractTag(xml, "<lt>", "</>");
        r.leftWrist = TagParser.extractTag(xml, "<rt>", "</>");
        r.rightAnkle = TagParser.extractTag(xml, "<lc>", "</>");
        r.leftAnkle = TagParser.extractTag(xml, "<rc>", "</>");
        r.shoulders = TagParser.extractTag(xml, "<trs>", "</>");
        r.abdomen = TagParser.extractTag(xml, "<abs>", "</>");
        r.biceps = TagParser.extractTag(xml, "<chs>", "</>");
        r.triceps = TagParser.extractTag(xml, "<ths>", "</>");
        r.bodyFat = TagParser.extractTag(xml, "<sps>", "</>");
        r.muscleMass = TagParser.extractTag(xml, "<mas>", "</>");
        r.waterPercent = TagParser.extractTag(xml, "<sss>", "</>");
        return r;
    }
}
