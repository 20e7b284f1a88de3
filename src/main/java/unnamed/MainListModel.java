/*
 * Presents the profile editor's profileNames collection as a Swing list model, reading its size
 * and elements live on each call.
 */
package unnamed;

import java.util.Objects;

final class MainListModel extends javax.swing.AbstractListModel {
  
  private ProfileEditorDialog owner;
  
  MainListModel(final ProfileEditorDialog owner) {

    super();

    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }
  
  public final int getSize() {
    
    return owner.profileNames.size();
    
  }
  
  public final Object getElementAt(final int i) {
    
    // No copy is kept, so the list shows whatever profileNames holds at the moment it asks.
    return owner.profileNames.elementAt(i);
    
  }
  
}
