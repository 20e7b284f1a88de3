package unnamed;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * Wraps a component page printer so that its components are printed one per page, in portrait.
 */
public final class PageableDocument implements Pageable {

    private ComponentPagePrinter printable;
    private int pageCount;

    public PageableDocument(ComponentPagePrinter printable, int pageCount) {
        this.printable = printable;
        this.pageCount = pageCount;
    }

    @Override
    public final int getNumberOfPages() {
        return this.pageCount;
    }

    @Override
    public final PageFormat getPageFormat(int pageIndex) {
        return new PageFormat();
    }

    @Override
    public final Printable getPrintable(int pageIndex) {
        return this.printable;
    }
}
