/*
 * Toggles the selected flag of a group entry in the profile editor's group list when the user
 * clicks on it, then repaints just that cell.
 */
package unnamed;

import java.util.Objects;

final class ListClickToggleListener extends java.awt.event.MouseAdapter {

  private ProfileEditorDialog owner;

  ListClickToggleListener(final ProfileEditorDialog owner) {

    super();

    Objects.requireNonNull(owner);

    this.owner = owner;

  }

  public final void mouseClicked(final java.awt.event.MouseEvent e) {

    // While groupNames is empty, clicks are ignored.
    if (!owner.groupNames.isEmpty()) {

      // locationToIndex gives the nearest cell, so the bounds test below is what rejects clicks in
      // empty space, for example below the last entry.
      int index = owner.groupList.locationToIndex(e.getPoint());

      java.awt.Rectangle rect = owner.groupList.getCellBounds(index, index);

      // A click outside the nearest cell (e.g. below the last entry) changes nothing.
      if (!rect.contains(e.getPoint())) {

        return;

      }

      NamedChoice choice = 
        (NamedChoice) owner.groupList.getModel().getElementAt(index);

      // The flag lives on the element itself, not in the list's selection model.
      choice.selected = !choice.selected;

      owner.groupList.repaint(rect);

    }

  }

}
