/*
 * Presents the mail dialog's receivedMessages collection as a Swing list model, reading its size
 * and elements live on each call.
 */
package unnamed;

import java.util.Objects;

final class FrameListModel extends javax.swing.AbstractListModel {
  
  private MailDialog owner;
  
  FrameListModel(final MailDialog owner) {

    super();

    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }
  
  public final int getSize() {
    
    return owner.receivedMessages.size();
    
  }
  
  public final Object getElementAt(final int i) {
    
    // No copy is kept, so the list shows whatever receivedMessages holds at the moment it asks.
    return owner.receivedMessages.elementAt(i);
    
  }
    
}
