package unnamed;

import java.awt.Component;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;

/**
 * Some global methods that are not associated with a class per se.
 *
 */
public final class PrintHelper {

	/**
	 * Shows the print dialog and prints the component on a single page.
	 * @param component Component to print
	 * @param landscape Landscape orientation
	 * @param scaled Whether or not to scale the component to fit the printable
	 * area
	 */
	public static void printComponent(
		Component component, boolean landscape, boolean scaled) {
		
		PrinterJob job = PrinterJob.getPrinterJob();
		ComponentPrintable printable =
			new ComponentPrintable(component, scaled);
		
		job.setJobName("D1");
		
		// Starts from the printer's default page and changes only its orientation.
		PageFormat pf = job.defaultPage();
		if (landscape) {
			pf.setOrientation(PageFormat.LANDSCAPE);
		} else {
			pf.setOrientation(PageFormat.PORTRAIT);
		}
		
		SinglePageable pageable = new SinglePageable(printable, pf);
		try {
			// A NullPointerException here is discarded and the dialog is shown anyway.
			job.setPageable(pageable);
		} catch (NullPointerException npe) {
		}
		
		// Prints only if the user confirms the dialog; a PrinterException is reported to the user.
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException pe) {
				JOptionPane.showMessageDialog(component,
					"Printing failed: " + pe.getMessage(),
					"Print", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
