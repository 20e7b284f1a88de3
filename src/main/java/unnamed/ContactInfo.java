/*
 * A ProgramEntry holding contact details as strings plus a StringList of extra phones. The copy
 * constructor duplicates every scalar field and gives the copy its own phone list and child
 * Vector. toXml writes the scalar fields first, then the phones inside a <pho> block, then the
 * inherited id, picture index, file, height and children.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ContactInfo extends ProgramEntry {
    /**
     * phones is created here because its field initializer leaves it null, and toXml calls
     * phones.toXml() with no check.
     */
    public ContactInfo() {
        this.phones = new StringList();
    }

    /**
     * Copy constructor. Scalar fields are copied, and the phones and children are copied into
     * new lists.
     */
    public ContactInfo(ContactInfo source) {
        // source.phones and source.children must be non-null, because both are read without a
        // check.
        this.phones = new StringList();
        this.name = source.name;
        this.rating = source.rating;
        this.homePhone = source.homePhone;
        this.mobilePhone = source.mobilePhone;
        this.theme = source.theme;
        this.timeMode = source.timeMode;
        this.severity = source.severity;
        this.subStatus = source.subStatus;
        this.weight = source.weight;
        this.reference = source.reference;
        this.distance = source.distance;
        this.category = source.category;
        this.priority = source.priority;
        this.codeBlock = source.codeBlock;
        this.favorite = source.favorite;
        this.summary = source.summary;
        this.origin = source.origin;
        this.channel = source.channel;
        this.filePath = source.filePath;
        this.position = source.position;
        // The phones go into the list created above, so the copy and the source keep their own.
        this.phones.items.addAll(source.phones.items);
        super.id = source.id;
        super.file = source.file;
        super.pictureIndex = source.pictureIndex;
        super.height = source.height;
        super.children = new Vector(1);
        Enumeration enumeration = source.children.elements();
        while (enumeration.hasMoreElements()) {
            super.children.add((String) enumeration.nextElement());
        }
    }

    public final String toXml() {
        // The inherited name is written under "<na>" here, while ChildEntry and TripRecord write
        // the same field under "<n>".
        String xml = "<na>" + this.name + "</>" + "<ra>" + this.rating + "</>" + "<ph>" + this.homePhone + "</>" + "<pm>" + this.mobilePhone + "</>" + "<th>" + this.theme + "</>" + "<tm>" + this.timeMode + "</>" + "<se>" + this.severity + "</>" + "<ss>" + this.subStatus + "</>" + "<wt>" + this.weight + "</>" + "<re>" + this.reference + "</>" + "<di>" + this.distance + "</>" + "<ca>" + this.category + "</>" + "<pr>" + this.priority + "</>" + "<cb>" + this.codeBlock + "</>" + "<fa>" + this.favorite + "</>" + "<su>" + this.summary + "</>" + "<so>" + this.origin + "</>" + "<ch>" + this.channel + "</>" + "<fi>" + this.filePath + "</>" + "<po>" + this.position + "</>";
        // With no phones, StringList.toXml returns "", so the block is just "<pho></pho>". With
        // "555" and "777" it is "<pho><i>555</i><i>777</i></pho>".
        xml = xml + "<pho>" + this.phones.toXml() + "</pho>";
        xml = xml + "<id>" + super.id + "</>" + "<pi>" + super.pictureIndex + "</>" + "<f>" + super.file + "</>" + "<h>" + super.height + "</>" + join(super.children, "<c>", "</c>");
        return xml;
    }

    public String rating = "";
    public String homePhone = "";
    public String mobilePhone = "";
    public String theme = "";
    public String timeMode = "";
    /**
     * This is the only scalar field with a non-empty default.
     */
    public String severity = "1.00";
    public String subStatus = "";
    public String weight = "";
    public String reference = "";
    public String distance = "";
    public String category = "";
    public String priority = "";
    public String codeBlock = "";
    public String favorite = "";
    public String summary = "";
    public String origin = "";
    public String channel = "";
    public String filePath = "";
    public String position = "";
    public StringList phones = null;
}
