package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Objects;

/**
 * Sets the cursor to a busy cursor when the mouse shows up over the table
 * space.
 * <br>
 * Also handles JPopupMenus
 *
 */
final class CursorMouseListener extends MouseAdapter {
    
	/** Parent statistics panel */
    private StatisticsPanel owner;
    
    /**
     * Initiates this CursorMouseListener
     * @param owner StatisticsPanel that owns me
     */
    CursorMouseListener(StatisticsPanel owner) {
        // A null owner fails here, not on the first mouse event.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
    
    /* mouseEntered */
    /**
     * Sets the table's cursor to the busy cursor
     * @param evt Mouse event that caused this listener to launch
     */
    @Override
    public final void mouseEntered(MouseEvent evt) {
        StatisticsPanel o = owner;
        // The busy cursor is set on entry and is not restored when the mouse leaves.
        o.table.setCursor(o.mainFrame.busyCursor);
    } /* mouseEntered() */
    
    /* mouseExited */
    /**
     * Does nothing
     * @param evt Cursor gone!
     */
    @Override
    public final void mouseExited(MouseEvent evt) {
        // Nothing happens on exit; the table keeps the cursor it was given.
    } /* mouseExited() */
    
    /* mousePressed */
    /**
     * Launches a popup menu
     * @param evt Mouse event that instigated this method
     */
    @Override
    public final void mousePressed(MouseEvent evt) {
        // Both press and release forward to showPopup because the popup trigger arrives on press
        // on some platforms and on release on others.
        owner.showPopup(evt);
    } /* mousePressed() */
    
    /* mouseReleased */
    /**
     * Launches a popup menu
     * @param evt Mouse gone!
     */
    @Override
    public final void mouseReleased(MouseEvent evt) {
        owner.showPopup(evt);
    } /* mouseReleased() */
}
