package unnamed;

/**
 * Moves a route point against a pan step on the event thread, so that it stays in place on screen
 * while the pan thread moves the map under it.
 */
final class PointShiftTask implements Runnable {
	private RouteMapPanel panel;
	private RoutePoint point;
	private int dx;
	private int dy;

	PointShiftTask(RouteMapPanel panel, RoutePoint point, int dx, int dy) {
		this.panel = panel;
		this.point = point;
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	public final void run() {
		point.x -= dx;
		point.y -= dy;
		panel.updateDistance();
	}
}
