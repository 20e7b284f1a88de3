/*
 * Keeps the progress bar matched to its panel whenever the watched component is resized.
 */
package unnamed;

import java.util.Objects;

final class FrameResizeListener extends java.awt.event.ComponentAdapter {
  
  private MailDialog owner;

  FrameResizeListener(final MailDialog owner) {
    
    super();
    
    Objects.requireNonNull(owner);
    
    this.owner = owner;
    
  }

  public final void componentResized(final java.awt.event.ComponentEvent e) {
    
    java.awt.Rectangle rect = owner.progressPanel.getBounds();
    
    // The bar is placed at the panel's own origin, 0,0, and given the panel's width and height.
    owner.progressBar.setBounds(0, 0, rect.width, rect.height);
    // The preferred size is set as well as the bounds, so a later layout pass sizes the bar to the
    // panel and not to the bar's own default.
    owner.progressBar.setPreferredSize(new java.awt.Dimension(rect.width, rect.height));
    
  }
  
}
