/*
 * Asks for confirmation before removing the profile editor's pending image, and acts only when the
 * dialog's result is 1.
 */
package unnamed;

import java.util.Objects;

final class RemoveImageListener implements java.awt.event.ActionListener {

  RemoveImageListener(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;

  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {
    
    ConfirmDialog dlg =
      new ConfirmDialog(
        owner.appWindow,
        "Remove Image",
        "<html><b>Are you sure you want to remove this image?</b></html>",
        (byte) 0);
        
    // The result is read as soon as setVisible returns, so the removal depends on that call not
    // returning until the user has answered.
    dlg.setVisible(true);
    
    if (dlg.result == 1) {
      
      // The record is found in imageDataTable by the pending image's file name, so pendingImage
      // must not be null here.
      owner.appWindow.deleteRecord(owner.pendingImage.fileName, "imageDataTable");
      
      owner.pendingImage = null;
      
      // The refresh comes after pendingImage is cleared, so the panel is redrawn without the
      // image.
      owner.refreshImagePanel();
      
    }

  }

  private ProfileEditorDialog owner;

}
