/*
 * Asks the mail dialog's body area for window focus, then queues a caret reset for later on the
 * event thread.
 */
package unnamed;

import java.util.Objects;

final class FocusFieldRunnable implements Runnable {

  final MailDialog owner;
  
  FocusFieldRunnable(final MailDialog owner) {
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }
  
  public final void run() {
    
    try {
      
      owner.bodyArea.requestFocusInWindow();            

      // Queuing the reset makes it run after the focus request has been handled; any exception
      // from either step is swallowed.
      javax.swing.SwingUtilities.invokeLater(new CaretResetRunnable(this));
      
    } catch (Exception e) {}
    
  }
  
}
