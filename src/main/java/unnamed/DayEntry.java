package unnamed;

import java.util.Vector;

/**
 * One journal day. types holds one code per workout form ("A" cardio, read as a SettingsRecord;
 * any other code weight training, read as an ActivityEntry) and entries the forms in the same
 * order. measurements, medical and general are null on a day without them; nutrition and photos
 * are never null.
 */
public final class DayEntry {
    public Vector types;
    public Vector entries;
    public DayNutrition nutrition;
    public BodyMeasures measurements;
    public CaseReport medical;
    public SetEntry general;
    public StringList photos;

    public DayEntry() {
        this.types = new Vector();
        this.entries = new Vector();
        this.nutrition = new DayNutrition();
        this.measurements = null;
        this.medical = null;
        this.general = null;
        this.photos = new StringList();
    }

    /**
     * Each part sits in its own block closed by name, because the parts share short tags such as
     * <we> and <cm>.
     */
    public final String toXml() {
        String xml = "<dty>" + TagParser.join(this.types, "<i>", "</i>") + "</dty>";
        xml = xml + "<den>";
        for (int i = 0; i < this.entries.size(); i++) {
            if (this.types.elementAt(i).equals("A")) {
                xml = xml + "<e>" + ((SettingsRecord) this.entries.elementAt(i)).serialize() + "</e>";
            } else {
                xml = xml + "<e>" + ((ActivityEntry) this.entries.elementAt(i)).toXml() + "</e>";
            }
        }
        xml = xml + "</den>";
        if (this.nutrition.foodGrid != null) {
            xml = xml + "<dnu>" + this.nutrition.toXml() + "</dnu>";
        }
        if (this.measurements != null) {
            xml = xml + "<dme>" + this.measurements.toXml() + "</dme>";
        }
        if (this.medical != null) {
            xml = xml + "<dmd>" + this.medical.toXml() + "</dmd>";
        }
        if (this.general != null) {
            xml = xml + "<dge>" + this.general.toXml() + "</dge>";
        }
        return xml + "<pho>" + this.photos.toXml() + "</pho>";
    }

    /** Reads back what toXml writes. */
    public static DayEntry parse(final String xml) {
        final DayEntry day = new DayEntry();
        day.types = TagParser.getList(TagParser.extractTag(xml, "<dty>", "</dty>"), "<i>", "</i>");
        final Vector forms = TagParser.getList(TagParser.extractTag(xml, "<den>", "</den>"), "<e>", "</e>");
        for (int i = 0; i < forms.size(); i++) {
            if (day.types.elementAt(i).equals("A")) {
                day.entries.add(SettingsRecord.parse((String) forms.elementAt(i)));
            } else {
                day.entries.add(ActivityEntry.parse((String) forms.elementAt(i)));
            }
        }
        day.nutrition.foodGrid = TagParser.getTable(xml, "<dnu>", "</dnu>", day.nutrition.columns);
        if (xml.indexOf("<dme>") >= 0) {
            day.measurements = BodyMeasures.parse(TagParser.extractTag(xml, "<dme>", "</dme>"));
        }
        if (xml.indexOf("<dmd>") >= 0) {
            day.medical = CaseReport.parse(TagParser.extractTag(xml, "<dmd>", "</dmd>"));
        }
        if (xml.indexOf("<dge>") >= 0) {
            day.general = SetEntry.parse(TagParser.extractTag(xml, "<dge>", "</dge>"));
        }
        day.photos.items = TagParser.getList(TagParser.extractTag(xml, "<pho>", "</pho>"), "<i>", "</i>");
        return day;
    }
}
