package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Objects;

/**
 * When the ENTER key is pressed in a dismissible window, then that window
 * needs to close.
 *
 */
final class EnterKeyCloser extends KeyAdapter {
    
	/** DismissibleWindow that will respond to the ENTER key event */
    private DismissibleWindow owner;
    
    /**
     * Initiates me
     * @param owner DismissibleWindow that will expect an ENTER keystroke
     */
    EnterKeyCloser(DismissibleWindow owner) {
    	
    	/* Check: Null DismissibleWindow */
        Objects.requireNonNull(owner);
        
        // Never null after the check above.
        this.owner = owner;
    }
    /* keyPressed */
    /**
     * Hides the dismissible window when ENTER is pressed
     * @param k Key event
     */
    @Override
    public final void keyPressed(KeyEvent k) {
    	
        DismissibleWindow d = owner;

        // Only ENTER hides the window, and it is hidden rather than disposed so it can be shown
        // again; other keys do nothing.
        if (k.getKeyCode() == KeyEvent.VK_ENTER) {
            d.setVisible(false);
        }
        
    } /* keyPressed() */
}
