/*
 * Handles button and enter/exit events for a RouteMapPanel. Once the panel is initialized, a click
 * appends a new route point at the clicked map position. A press records the drag anchor that
 * CanvasMotionListener measures from, and a release resets editMode so the next drag is classified
 * again. Entering or leaving the panel resets the stored pointer position to -1,-1 and clears
 * panning.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class
        CanvasMouseListener
    implements MouseListener
{
    private RouteMapPanel canvas;
    private RouteMapPanel secondary;

    public
        CanvasMouseListener(RouteMapPanel self, RouteMapPanel other)
    {
        // Only the first panel is checked for null.
        java.util.Objects.requireNonNull(self);
        this.canvas   = self ;
        this.secondary= other;
    }

    @Override
    public final void
        mouseClicked(MouseEvent event)
    {
        canvas.mouseX = event.getX();
        canvas.mouseY = event.getY();

        canvas.lastPanX = canvas.mouseX;
        canvas.lastPanY = canvas.mouseY;

        if (true == canvas.initialized)
        {
            // Window coordinates become map pixels by subtracting the pan offset. For example, a
            // click at (300,200) with offset (-1000,-500) stores (1300,700).
            int x = canvas.mouseX - canvas.offsetX;
            int y = canvas.mouseY - canvas.offsetY;
            LatLng res = canvas.pixelToLatLng(new Point2(x, y));

            RoutePoint point = new RoutePoint(

                                x, y,
                                res.latitude,
                                res.longitude
                            );

            // The previous point is unmarked first, so only the new point is left flagged as
            // selected.
            if (null != canvas.selectedPoint)
            {
                canvas.selectedPoint.selected = false;
            }
            canvas.selectedPoint = point;
            canvas.selectedPoint.selected = true;
            canvas.routePoints.addElement(   canvas.selectedPoint);
            canvas.updateDistance();
            canvas.repaint(canvas.bounds);
        }
    }

    @Override
    public final void
        mouseEntered(final MouseEvent event)
    {
        canvas.setCursor(canvas.crosshairCursor);
        canvas.panning = false;

        canvas.mouseX = -1;
        canvas.mouseY = -1;
    }

    @Override
    public final void
        mouseExited(final MouseEvent event)
    {
        canvas.setCursor(canvas.  defaultCursor);
        canvas.panning = false;

        canvas.mouseX = -1;
        canvas.mouseY = -1;
    }

    @Override
    public final void
        mousePressed(final MouseEvent event)
    {
        canvas.mouseX = event.getX();
        canvas.mouseY = event.getY();

        // Anchoring at the press point makes the first drag delta measure from where the button
        // went down.
        canvas.lastPanX = canvas.mouseX;
        canvas.lastPanY = canvas.mouseY;
    }

    @Override
    public final void
        mouseReleased(MouseEvent event)
    {
        canvas.setCursor(canvas.crosshairCursor);
        // Without this reset, the next drag would keep the previous drag's mode.
        canvas.editMode=0;
    }
}
