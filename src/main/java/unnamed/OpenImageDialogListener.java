/*
 * Opens a new ExerciseListPanel over the application window on each action, passing it the flag
 * true, the editor and a profile built from the current form.
 */
package unnamed;

import java.util.Objects;

final class OpenImageDialogListener implements java.awt.event.ActionListener {

  OpenImageDialogListener(final ProfileEditorDialog owner) {
   
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {
    
    // The form is read anew on every action, so each panel gets the values in the form at that
    // moment.
    ExerciseListPanel panel = 
      new ExerciseListPanel(
        owner.appWindow,
        true,
        owner,
        owner.buildProfileFromForm());
      
    panel.setVisible(true);
    
  }

  private ProfileEditorDialog owner;

}
