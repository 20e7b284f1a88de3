package unnamed;

/**
 * A predefined meal (meal program) of the "mealprograms" table: its name and its meal table,
 * whose rows have the columns of the journal's food grid.
 */
public final class ProjectRecord {
    public String projectName = "";
    public String[][] mtbEntries = null;
    public int entryTemplate = 17;

    public final String toRecordBody() {
        String xml = "<pn>" + this.projectName + "</>";
        // A null table omits <mtb>; missing cells of a short row are written empty.
        if (this.mtbEntries != null) {
            xml = xml + "<mtb>";
            for (int row = 0; row < this.mtbEntries.length; ++row) {
                xml = xml + "<r>";
                for (int column = 0; column < this.entryTemplate; ++column) {
                    String cell = column < this.mtbEntries[row].length ? this.mtbEntries[row][column] : "";
                    xml = xml + "<c>" + cell + "</>";
                }
                xml = xml + "</r>";
            }
            xml = xml + "</mtb>";
        }
        return xml;
    }
}
