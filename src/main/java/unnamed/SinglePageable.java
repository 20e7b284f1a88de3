package unnamed;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * Wraps the printable of a component so that it is printed as a single page.
 *
 */
public final class SinglePageable implements Pageable {

	/**
	 * Component that is to be printed
	 */
	private ComponentPrintable printable;
	/**
	 * Layout of the page to print
	 */
	private PageFormat pageFormat = null;
	/**
	 * Number of pages, which is 1
	 */
	private int pageCount = 1;

	/**
	 * Create a SinglePageable for the given printable component
	 *
	 * @param printable Printable component
	 * @param pageFormat Layout of page to print
	 */
	public SinglePageable(ComponentPrintable printable, PageFormat pageFormat) {
		// The wrapped printable answers only page 0, so the job produces one page.
		this.printable = printable;
		this.pageFormat = pageFormat;
	}

	/**
	 * @see java.awt.print.Pageable#getNumberOfPages()
	 */
	@Override
	public final int getNumberOfPages() {
		// Always 1; getPageFormat and getPrintable ignore the index and return the same objects
		// for any page.
		return pageCount;
	}

	/**
	 * @see java.awt.print.Pageable#getPageFormat(int)
	 */
	@Override
	public final PageFormat getPageFormat(int pageIndex) {
		return pageFormat;
	}

	/**
	 * @see java.awt.print.Pageable#getPrintable(int)
	 */
	@Override
	public final Printable getPrintable(int pageIndex) {
		return printable;
	}
}
