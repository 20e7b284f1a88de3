/*
 * A ProgramEntry that adds a description and a label. It has a copy constructor, and its toXml
 * writes the inherited name, id, picture index, file, height and child list alongside its own two
 * fields, with name under "<n>".
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ChildEntry extends ProgramEntry {
    public String description = "";
    public String label = "";

    public ChildEntry() {
    }

    public ChildEntry(ChildEntry source) {
        super.name = source.name;
        this.description = source.description;
        this.label = source.label;
        super.id = source.id;
        super.file = source.file;
        super.pictureIndex = source.pictureIndex;
        super.height = source.height;
        // The copy gets its own Vector, so changing one entry's children leaves the other alone.
        // Each element is cast to String, so a non-String child throws ClassCastException.
        super.children = new Vector(1);
        Enumeration enumeration = source.children.elements();
        while (enumeration.hasMoreElements()) {
            super.children.add((String) enumeration.nextElement());
        }
    }

    public final String toXml() {
        String xml = "<n>" + super.name + "</>" + "<d>" + this.description + "</>" + "<l>" + this.label + "</>" + "<id>" + super.id + "</>" + "<pi>" + super.pictureIndex + "</>" + "<f>" + super.file + "</>" + "<h>" + super.height + "</>" + join(super.children, "<c>", "</c>");
        return xml;
    }
}
