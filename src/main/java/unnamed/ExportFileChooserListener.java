/*
 * Lets the user pick an export file with a Swing file chooser, then writes the chosen path, with
 * any .csv extension removed, into the export dialog's path label. Any exception raised along the
 * way is caught and reported in an error dialog instead of propagating to the caller.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Objects;

import javax.swing.JFileChooser;

final class ExportFileChooserListener implements ActionListener
{
    private ExportDialog owner;

    ExportFileChooserListener(ExportDialog owner)
    {
        super();

        Objects.requireNonNull(owner);

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        try
        {
            CsvFileFilter filter = new CsvFileFilter("csv", "Export Files");
            JFileChooser fileChooser = new JFileChooser();
            // Browsing starts at the filesystem root, not at the chooser's default directory.
            fileChooser.setCurrentDirectory(new File("/"));
            fileChooser.setFileFilter(filter);
            fileChooser.setDialogTitle("Select Export Filename");
            // Only an approved choice changes the label; cancelling or closing the chooser leaves
            // the label unchanged.
            if (fileChooser.showDialog(owner.mainFrame, "Select") == JFileChooser.APPROVE_OPTION)
            {
                String filename = fileChooser.getSelectedFile().getPath();
                // The check ignores case, so /tmp/report.CSV becomes /tmp/report and the label
                // holds a prefix; a name such as data.txt is kept whole.
                if (filename.toLowerCase().endsWith(".csv"))
                    filename =
                        filename.substring(0, filename.lastIndexOf("."));
                if (filename != null)
                    owner.filePathLabel.setText(filename);
            }
        }
        catch (Exception exp)
        {
            new ConfirmDialog2(owner.mainFrame, "Error Message", false,
                "<html><b>The export filename prefix you selected is invalid.</b></html>").
                setVisible(true);
        }
    }
}
