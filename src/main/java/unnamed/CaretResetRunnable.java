/*
 * Moves the caret in the mail dialog's body area back to the start, reaching that dialog through
 * the focus runnable that queued this task.
 */
package unnamed;

import java.util.Objects;

final class CaretResetRunnable implements Runnable {

  private FocusFieldRunnable owner;
  
  CaretResetRunnable(final FocusFieldRunnable owner) {
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }
  
  public final void run() {
    
    owner.owner.bodyArea.setCaretPosition(0);
    
  }
  
}
