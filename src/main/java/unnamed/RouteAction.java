/*
 * Swing action that makes the RouteMapPanel given at construction load its tiles.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RouteAction extends AbstractAction {

  private RouteMapPanel map = null;

  public RouteAction(RouteMapPanel draw) {
    map = draw;
  }

  @Override
  public final void actionPerformed(ActionEvent arg0) {
    map.loadTiles();
  }
}
