/*
 * Prints every profile by calling the profile editor's printAllProfiles on any action event,
 * ignoring the event's details.
 */
package unnamed;

import java.util.Objects;

final class MainActionListener10 implements java.awt.event.ActionListener {

  MainActionListener10(final ProfileEditorDialog owner) {
    
    Objects.requireNonNull(owner);

    this.owner = owner;
    
  }

  public final void actionPerformed(final java.awt.event.ActionEvent e) {

    owner.printAllProfiles();

  }

  private ProfileEditorDialog owner;

}
