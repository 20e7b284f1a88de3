/*
 * Holds a named weight table and writes it as tagged text. The program name and title come first,
 * then, when cells is set, a <wtb> block of rows.
 */
package unnamed;

public final class NamedWeightTable {
    public String programName = "";
    public String weightTitle = "";
    public String[][] cells = null;
    public int columnCount = 16;

    public final String toXml() {
        String xml = "<pn>" + this.programName + "</>" + "<wt>" + this.weightTitle + "</>";
        if (this.cells != null) {
            xml = xml + "<wtb>";
            for (int row = 0; row < this.cells.length; ++row) {
                xml = xml + "<r>";
                // Every row must hold at least columnCount entries, which is 16 by default.
                for (int column = 0; column < this.columnCount; ++column) {
                    xml = xml + "<c>" + this.cells[row][column] + "</>";
                }
                xml = xml + "</r>";
            }
            xml = xml + "</wtb>";
        }
        return xml;
    }
}
