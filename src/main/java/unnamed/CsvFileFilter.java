/*
 * Lets a Swing file chooser show a file when it is a directory or when its name ends with a dot
 * and one of the listed extensions. Both sides are lowercased before comparing. The description is
 * passed through unchanged for the chooser's filter list.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and files with one of the given extensions, in any case.
 */
public final class CsvFileFilter extends FileFilter {

    private String[] extensions;
    private String description;

    public CsvFileFilter(String extension, String description) {
        this(new String[] { extension }, description);
    }

    public CsvFileFilter(String[] extensions, String description) {
        this.extensions = extensions;
        this.description = description;
    }

    @Override
    public final boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String name = f.getName().toLowerCase();
        for (int i = 0; i < this.extensions.length; i++) {
            // Including the dot stops "mycsv" from matching extension "csv"; "Data.CSV" matches
            // "csv" because both sides are lowercased.
            if (name.endsWith("." + this.extensions[i].toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }
}
