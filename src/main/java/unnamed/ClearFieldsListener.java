package unnamed;

import java.util.Objects;

final class ClearFieldsListener implements java.awt.event.ActionListener {

  private MailDialog owner;
  
  ClearFieldsListener(final MailDialog owner) {
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }
  
  public final void actionPerformed(
    final java.awt.event.ActionEvent e) {

    // Clears the subject and body text; Send follows the now empty body.
    owner.subjectField.setText("");
    owner.bodyArea.setText("");
    owner.updateSendButton();
    
  }
  
}
