/*
 * Shows the body of the selected inbox item in the message area and marks the item read. Buttons
 * are updated on every event, even when nothing is selected.
 */
package unnamed;

import java.util.Objects;

final class SelectionChangeListener 
  implements javax.swing.event.ListSelectionListener {
  
  private MailDialog owner;
  
  SelectionChangeListener(final MailDialog owner) {

    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }
  
  public final void valueChanged(
    final javax.swing.event.ListSelectionEvent e) {
        
    ListItem item = 
      (ListItem) owner.inboxList.getSelectedValue();
    
    // The index is taken before refreshInbox, so it can be used to select the item again after the
    // refresh.
    int index = owner.inboxList.getSelectedIndex();
    
    if (item != null) {
      
      owner.messageArea.setText(item.body);
      
      owner.messageArea.setCaretPosition(0);
      
      // Only an item whose status is not "Y" is written back, so selecting an item that is already
      // marked causes no store.
      if (!item.status.equals("Y")) {
        
        item.status = "Y";
        
        // The record is stored under the item's toString as its key, between beginEdit and
        // endEdit.
        owner.user.mailTable.beginEdit();
        owner.user.mailTable.putRecord(item.toString(), item);
        owner.user.mailTable.endEdit();
        
        owner.refreshInbox();
        
      }
      
      if (index >= 0) {
        
        // The selection is restored by position, so the same item comes back only if the refresh
        // keeps it at the same index.
        owner.inboxList.setSelectedIndex(index);
        
      }
      
    }
    
    owner.updateButtons();
    
  }
  
}
