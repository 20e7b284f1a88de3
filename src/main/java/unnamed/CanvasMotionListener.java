/*
 * Handles mouse motion over a RouteMapPanel by writing straight into its fields. Hovering
 * highlights the route point under the pointer. A drag is classified once, on its first event, as
 * either moving the point under the pointer or panning the map, and that choice holds until
 * CanvasMouseListener.mouseReleased sets editMode back to 0. Each drag step is measured from
 * lastPanX/lastPanY, which is advanced after every applied step. Hit tests convert the pointer to
 * map pixels by subtracting offsetX/offsetY.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class
        CanvasMotionListener
    implements MouseMotionListener
{
    private RouteMapPanel canvas;

    CanvasMotionListener(RouteMapPanel self)
    {
        java.util.Objects.requireNonNull(self);
        canvas = self;
    }

    @Override
    public final void
        mouseDragged(MouseEvent event)
    {
        canvas.mouseX = event.getX();
        canvas.mouseY = event.getY();

        int deltaX = canvas.mouseX - canvas.lastPanX;
        int deltaY = canvas.mouseY - canvas.lastPanY;

        // editMode: 0 = drag not yet classified, 1 = panning the map, 2 = moving a point
        if (canvas.editMode == 0) {
            // Panning is the default; the search below replaces it only when the pointer lies
            // inside a point's hit box.
            canvas.editMode  = 1;
            java.util.Enumeration points = canvas.routePoints.elements();

            RESULT:
            {
                while (points.hasMoreElements())
                {
                    RoutePoint point = (RoutePoint) points.nextElement();
                    // The hit box is 16x16 and centred on the point. For example, a point at
                    // (100,50) with offset (-20,0) is hit when the window x is from 72 to 87.
                    Rectangle pw = new Rectangle(point.x - 8, point.y - 8, 16, 16);

                    if (pw.contains(
                            canvas.mouseX - canvas.offsetX,
                            canvas.mouseY - canvas.offsetY
                            ))
                    {
                        canvas.selectedPoint = point;
                        canvas.editMode   = 2;
                        // The first match in routePoints order wins, so any later overlapping
                        // point is never picked up by this drag.
                        break RESULT;
                    }
                }
            }
        }

        if ((2 == canvas.editMode) && (null != canvas.selectedPoint))
        {
            canvas.setCursor(canvas.defaultCursor);
            canvas.selectedPoint.selected = true;
            // The point moves by the pixel delta since the last step, and its latitude and
            // longitude are then re-derived from the new pixel position.
            canvas.selectedPoint.x += deltaX;
            canvas.selectedPoint.y += deltaY;

            // Advancing the anchor keeps each delta incremental; otherwise every event would
            // re-add the whole distance dragged so far.
            canvas.lastPanX = canvas.mouseX;
            canvas.lastPanY = canvas.mouseY;
            LatLng res = canvas.pixelToLatLng(new Point2(

                                    canvas.selectedPoint.x,
                                    canvas.selectedPoint.y
                                )
                            );
            canvas.selectedPoint.latitude = res.latitude;
            canvas.selectedPoint.longitude= res.longitude;
            canvas.updateDistance();  canvas
                .repaint( canvas.bounds);
        }
        else if (1 == canvas.editMode)
        {
            canvas.setCursor(canvas.moveCursor);
            // Panning clears every highlight and the selection, so no point stays marked while the
            // map moves.
            java.util.Enumeration points =  canvas
                               .routePoints.elements();

            while (points.hasMoreElements())
            {
                RoutePoint point = (RoutePoint) points.nextElement();
                point.selected   = false;
            }

            canvas.selectedPoint = null;
            // Each axis moves only if the new offset stays negative and offset+9216 still exceeds
            // the view size. Otherwise that axis's delta is dropped rather than clamped: with
            // width 800, offsetX -100 and deltaX 150, the sum is 50, so x stays put.
            if (((canvas.offsetX + deltaX) < 0) && ((canvas.offsetX + 9216 + deltaX) > canvas.bounds.width))
                canvas.offsetX += deltaX;
            if (((canvas.offsetY + deltaY) < 0) && ((canvas.offsetY + 9216 + deltaY) > canvas.bounds.height))
                canvas.offsetY += deltaY;

            // The anchor advances even when an axis was rejected, so the discarded motion is not
            // applied on a later step.
            canvas.lastPanX = canvas.mouseX;
            canvas.lastPanY = canvas.mouseY;
            canvas.repaint(canvas.bounds);
        }
    }

    @Override
    public final void
        mouseMoved(MouseEvent event)
    {
        // Hover pass: the cursor and highlight change, and a repaint happens, only when a point's
        // selected flag actually flips. Entering a point's box also makes it selectedPoint.
        this
       .canvas.mouseX = event.getX();
        this
       .canvas.mouseY = event.getY();

        java.util.Enumeration points =  canvas
                           .routePoints.elements();

        while (points.hasMoreElements())
        {
            RoutePoint point = (RoutePoint) points.nextElement();
            Rectangle pw = new Rectangle(point.x - 8, point.y -8, 16, 16);

            if (pw.contains(canvas.mouseX - canvas.offsetX, canvas.mouseY - canvas.offsetY))
            {
                if (false == point.selected)
                {
                    canvas.setCursor(canvas.defaultCursor);
                    point.selected    = true;
                    canvas.selectedPoint = point;
                    canvas.repaint(canvas.bounds);
                }
            }
            else if (true == point.selected)
            {
                canvas.setCursor(canvas.crosshairCursor);
                point.selected= false;
                canvas.repaint(canvas.bounds);
            }
            else
                point.selected= false;
        }
    }
}
