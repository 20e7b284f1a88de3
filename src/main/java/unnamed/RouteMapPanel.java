package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.RoundRectangle2D;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public final class RouteMapPanel extends JPanel implements Runnable {
	private final int timerDelayMs = 500;
	private final int shortTimeoutMs = 15000;
	private final int longTimeoutMs = 30000;
	private final int edgeBandSize = 50;
	private final int tileWidth = 1024;
	private final int tileHeight = 1024;
	private final int gridColumns = 9;
	private final int gridRows = 9;
	/**
	 * World size is grid size times tile size: 9 * 1024 = 9216.
	 */
	private final int worldWidth = 9216;
	private final int worldHeight = 9216;
	private final int panStep = 3;
	private final int zoomLevelCount = 10;
	private final int loadCapacity = 8;
	private final int maxParallelLoads = 4;
	private final float routeAlpha = 0.65f;
	private final int cornerRadius = 16;
	private final float routeStrokeWidth = 5.0f;
	private final int labelOffsetY = 20;
	private final int labelGap = 20;
	private final double earthRadiusMeters = 6371000.0;
	private final double metersToFeet = 3.28084;
	private final double feetToMiles = 0.000189394;
	private final double metersToKm = 0.001;

	private final String apiKey = "YOUR_MAPQUEST_API_KEY";
	private final int lowMemoryThreshold = 2097152; // 2MB
	Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	Cursor crosshairCursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
	Cursor moveCursor = new Cursor(Cursor.MOVE_CURSOR);
	private Font titleFont = new Font("Helvetica Neue", Font.BOLD, 20);
	private Font labelFont = new Font("Helvetica Neue", Font.PLAIN, 13);
	private Font hintFont = new Font("Helvetica Neue", Font.PLAIN, 14);
	private Color routeColor = new Color(255, 0, 0);
	private Color markerColor = new Color(0, 0, 255);
	private Color selectedMarkerColor = new Color(102, 175, 228);
	private Color noteBackground = new Color(255, 255, 225);

	// --- Alfa konpozit za rutu i oznake ---
	private AlphaComposite routeComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, routeAlpha);
	private AlphaComposite opaqueComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f);

	// --- Parametri konfiguracije mape ---
	private String mapType = "map";
	private String zoomLevel = "5";
	private String mapStyle = "2k6a";
	String countryName = "United States";
	private String addressText = "Coffeyville, KS";
	private String distanceUnit = "Miles";
	/**
	 * The requested image size must match tileWidth and tileHeight, or tiles would overlap or
	 * leave gaps.
	 */
	private String imageSize = "1024,1024";
	private String imageFormat = "JPEG";
	private String staticMapUrl = System.getProperty("wm.staticmap.url", "https://www.mapquestapi.com/staticmap/v5/map");

	// --- Započni sa prozorskim dimenzijama ---
	Rectangle bounds = getBounds();
	// --- Pomeraj mape u odnosu na prozor ---
	int offsetX = 0, offsetY = 0;

	// --- Zastavica inicijalizacije i vektor za predstavljanje rute ---
	boolean initialized = false;
	Vector routePoints = new Vector<RoutePoint>();

	/**
	 * There are 18 scales, each roughly half the previous one. zoomIndex is zoom - 1, so only zoom
	 * values 1..18 index the array.
	 */
	private int[] zoomScales = { 221871572, 110935786, 55467893, 27733946, 13866973, 6933486, 3466743, 1733371, 866685, 433342,
			216671, 108335, 54167, 27083, 13541, 6770, 3385, 1692 };
	private int zoomIndex = 7;
	private double currentScale = zoomScales[zoomIndex];
	// --- Koordinate miša i stanje panovanja ---
	int mouseX = -1, mouseY = -1;
	int lastPanX = 0, lastPanY = 0;
	private int panDeltaX = 0;
	private int panDeltaY = 0;
	boolean panning = false;
	private boolean hoverActive = false; // true dok je kursor iznad panning zona
	private boolean showHint = true;
	private Thread loopThread = null;
	private Rectangle topZone = null, bottomZone = null, leftZone = null, rightZone = null;
	int editMode = 0;
	RoutePoint selectedPoint = null;
	private AppFrame host = null;
	private TagParser geocodeParser = null;
	private DoubleParser coordParser = null;
	private ThemeColors theme = null;
	private MapTile[][] tiles = null;
	/**
	 * The value is 0 until a loaded tile has been counted for repaint, and 1 afterwards.
	 */
	private int[][] tileStates = new int[gridRows][gridColumns];
	// --- Geokodirana lat, lng koordinata u centru mape ---
	private double originLat = 0, originLng = 0;
	private Rectangle[] panZones = new Rectangle[4];
	private Runtime runtime = Runtime.getRuntime();
	private MediaTracker tracker = null;
	private Timer repaintTimer = null;
	private Toolkit toolkit = Toolkit.getDefaultToolkit();
	private MercatorProjection projection = null;

	public RouteMapPanel(AppFrame host) {
		super(true);
		this.host = host;
		this.theme = host.context.theme;

		coordParser = new DoubleParser();

		geocodeParser = new TagParser();

		tracker = new MediaTracker(this);
		projection = new MercatorProjection();

		this.setLayout(new BorderLayout());

		//	Prati kretanje miša
		addMouseMotionListener(new CanvasMotionListener(this));
		//	Aktiviraj kada korisnik klikne da bi se nacrtala linija
		addMouseListener(new CanvasMouseListener(this, this));

		//	Geokodiraj adresu i pripremi pozadinsku nit
		setAddress(countryName, addressText, zoomLevel);

		// The thread is created but not started. initLayout starts it once the panning zones have
		// been built.
		loopThread = new Thread(this);
	}

	// --- Startuj brojač osveženja ---
	public final void startRefresh() {
		if (repaintTimer != null)
			repaintTimer.stop();
		else {
			// The timer is created once. Later calls stop and restart the same instance.
			repaintTimer = new javax.swing.Timer(timerDelayMs, new RouteAction(this));
			repaintTimer.setRepeats(true);
		}

		repaintTimer.start();
	}

	// --- Zaustavi brojač osveženja ---
	public final void stopRefresh() {
		if (repaintTimer != null)
			repaintTimer.stop();
	}

	@Override public final void run() {
		int mouseEventStepCounter = 0;

		// --- Petlja koja omogućava automatsko panovanje mape kada je miš u panning zoni ---
		while (Thread.currentThread() == loopThread) {
			panDeltaX = 0;
			panDeltaY = 0;

			// --- Resetuj panning zone ---
			panZones[0] = null;
			panZones[1] = null;
			panZones[2] = null;
			panZones[3] = null;

			// --- Panovanje prema severu kada je pokazivač iznad gornje zone za kretanje ---
			if (topZone.contains(mouseX, mouseY)) {
				// A positive delta raises offsetY and moves the map down, which brings the
				// northern part into view. The other zones follow the same sign rule.
				panDeltaY = panStep;
				panZones[0] = topZone;
			}

			// --- Panuj na jug kada je pokazivač iznad donje zone za panning ---
			if (bottomZone.contains(mouseX, mouseY)) {
				panDeltaY = -panStep;
				panZones[1] = bottomZone;
			}

			// --- Pan west kada je pokazivač iznad leve zone panning ---
			if (leftZone.contains(mouseX, mouseY)) {
				panDeltaX = panStep;
				panZones[2] = leftZone;
			}

			// --- Pan east kada je pokazivač iznad desne panning zone ---
			if (rightZone.contains(mouseX, mouseY)) {
				panDeltaX = -panStep;
				panZones[3] = rightZone;
			}

			// Leaving all zones resets the dwell count and stops panning. A single repaint clears
			// the highlighted zone.
			if (panDeltaX == 0 && panDeltaY == 0) {
				if (hoverActive) {
					hoverActive = false;
					repaint(bounds); // isključi panning zone
				}

				mouseEventStepCounter = 0;
				panning = false;
			} else {
				hoverActive = true;

				// --- Panovanje počinje tek posle kratkog zadržavanja u zoni ---
				if (++mouseEventStepCounter > 50) {
					mouseEventStepCounter = 0;
					panning = true;
				}
			}

			// --- Panuj mapu ---
			if (panning) {
				// --- Ne dozvoli kretanje preko granica mape ---
				if (offsetX + panDeltaX < 0 && offsetX + worldWidth + panDeltaX > bounds.width) {
					offsetX += panDeltaX;

					// --- Zadrži tačku koja se pomera na istom mestu na ekranu ---
					if (editMode == 2 && selectedPoint != null) {
						// Screen x is offsetX + point.x. Subtracting the same delta keeps the
						// dragged point fixed on screen while the map moves under it.
						SwingUtilities.invokeLater(new PointShiftTask(this, selectedPoint, panDeltaX, 0));
					}
				}

				// --- Ne dozvoli kretanje preko granica mape ---
				if (offsetY + panDeltaY < 0 && offsetY + worldHeight + panDeltaY > bounds.height) {
					offsetY += panDeltaY;

					if (editMode == 2 && selectedPoint != null) {
						SwingUtilities.invokeLater(new PointShiftTask(this, selectedPoint, 0, panDeltaY));
					}
				}

				repaint(bounds);
			}

			// --- Odspavaj 10 milisekundi ---
			try {
				Thread.sleep(10);
			} catch (InterruptedException ex) {
				break;
			}
		}
	}

	// --- Sačuvaj odabranu jedinicu udaljenosti i preračunaj udaljenost ---
	public final void setDistanceUnit(String unit) {
		if (!unit.equals("")) {
			distanceUnit = unit;
			updateDistance();
		}
	}

	// --- Geokodiraj aktualnu adresu ---
	private String geocodeAddress() {
		String query = "", xmlResponse = "", resultCode = "", coordinates = "";
		boolean success = false;

		// setAddress URL-encodes before geocoding, so the initial address arrives here as
		// "Coffeyville%2C+KS" and the lookup is skipped with fixed coordinates. Comparing against
		// the plain "Coffeyville, KS" would never match.
		if (addressText.equals("Coffeyville%2C+KS") && zoomLevel.equals("5")) {
			originLat = 37.037201;
			originLng = -95.616096;
			coordinates = "37.037201,-95.616096";
		} else {
			// countryName is URL-encoded too: "United States" becomes "United+States". That is why
			// the test uses the plus form.
			if (countryName.indexOf("United+States") >= 0) {
				resultCode = "XXX";

				query = "&callback=renderOptions&outFormat=xml&inFormat=xml&xml=" + "<address>" + "<location>" + "<street>" + addressText
						+ "</street>" + "</location>" + "<options>" + "<thumbMaps>false</thumbMaps>" + "</options>" + "</address>";
			} else {
				resultCode = "XAX";

				// --- Dodaj zemlju u upit ---
				query = "&callback=renderOptions&outFormat=xml&inFormat=xml&xml=" + "<address>" + "<location>" + "<street>" + addressText
						+ "</street>" + "<country>" + countryName + "</country>" + "</location>" + "<options>" + "<thumbMaps>false</thumbMaps>"
						+ "</options>" + "</address>";
			}

			query = System.getProperty("wm.geocode.url", "https://www.mapquestapi.com/geocoding/v1/address") + "?key=" + apiKey + query;

			try {
				String line = null;

				// Line breaks are removed so the tag extraction below works on a single-line
				// string.
				if ((line = host.context.fetchText(query)) != null)
					xmlResponse += line.replace("\r", "").replace("\n", "");
			} catch (Exception e) {}

			if (!xmlResponse.equals("")) {
				// --- Izvuci geocodeQualityCode iz odgovora ---
				String value = geocodeParser.extractTag(xmlResponse, "<geocodeQualityCode>", "</geocodeQualityCode>");

				// --- Kod kvaliteta koji završava na XXX (SAD) ili XAX (ostale zemlje) znači neuspeh ---
				if ((countryName.indexOf("United+States") >= 0 && !value.endsWith(resultCode))
						|| (countryName.indexOf("United+States") < 0 && !value.endsWith("XAX"))) {
					String xmlNode = "";

					// --- Izvuci latitude i longitude iz odgovora ---
					xmlNode = geocodeParser.extractTag(xmlResponse, "<lat>", "</lat>");

					String stringLat = xmlNode;
					xmlNode = geocodeParser.extractTag(xmlResponse, "<lng>", "</lng>");

					String stringLon = xmlNode;
					originLat = coordParser.parse(stringLat);
					originLng = coordParser.parse(stringLon);

					coordinates = stringLat + "," + stringLon;

					// --- Zapamti uspeh ---
					success = true;
				}
			}

			// --- Ako koordinate nisu pronađene, prikaži grešku ---
			if (!success) {
				String msg;

				if (countryName.indexOf("United+States") >= 0)
					msg = "enter a more accurate address or use a different one";
				else
					msg = "verify the city or postal code. <u>Note</u>: Data may not be available for all geographic areas";

				new ConfirmDialog2(host.context, "Error", true, "<html><b>Invalid address. Please " + msg + ".</b></html>").setVisible(true);
			}
		}

		return coordinates;
	}

	// --- Mem managmant stuff ---
	private void freeTileMemory(boolean forceGC) {
		// Tiles are dropped only when free heap is below 2 MB or when forced. Resetting tileStates
		// to 0 makes loadTiles request every visible tile again.
		if (runtime.freeMemory() < lowMemoryThreshold || forceGC) {
			for (int y = 0; y < gridRows; y++)
				for (int x = 0; x < gridColumns; x++) {
					if (tiles[y][x].image != null)
						tiles[y][x].image.flush();

					// --- Resetuj indikator učitavanja ---
					tracker.removeImage(tiles[y][x].image);

					tiles[y][x].image = null;
					tileStates[y][x] = 0;
				}

			// --- Pokreni sakupljanje smeća ---
			runtime.gc();
		}
	}

	final void clearTileCache(boolean resetCoordinates) {
		if (tiles != null) {
			// --- Ponovo izgradi mrežu stranica ako je traženo ---
			if (resetCoordinates)
				buildTileGrid();

			// --- Oslobodi slike svih stranica ---
			for (int y = 0; y < gridRows; y++)
				for (int x = 0; x < gridColumns; x++) {
					if (tiles[y][x].image != null)
						tiles[y][x].image.flush();

					tiles[y][x].image = null;
					tileStates[y][x] = 0;
				}

			tracker = new MediaTracker(this);

			// --- Ponovo nacrtaj ---
			repaint(bounds);
		}
	}

	// --- Nacrtaj mapu zajedno sa okvirom i rutom ---
	@Override public final void paint(Graphics graphics) {
		super.paint(graphics);

		Graphics2D g = (Graphics2D) graphics;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.setStroke(new BasicStroke(1.0f));
		g.setColor(theme.borderColor);
		g.setClip(new RoundRectangle2D.Float(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius));

		if (tiles == null) {
			g.setFont(titleFont);
			g.setColor(theme.labelForeground);

			String text = "No data. Select different zoom or more specific location.";
			int width = g.getFontMetrics().stringWidth(text);

			g.drawString(text, bounds.width / 2 - width / 2, bounds.height / 2);

			return;
		}

		boolean isSomeTileVisible = false;

		// --- Nacrtaj mrežu stranica iz koordinata tiles ---
		for (int y = 0; y < gridRows; y++)
			for (int x = 0; x < gridColumns; x++) {
				// --- Nacrtaj stranicu samo ako se pojavljuje na prozoru ---
				if (bounds.intersects(offsetX + tiles[y][x].x, offsetY + tiles[y][x].y, tileWidth, tileHeight)) {
					// Tracker IDs are y * gridRows + x, giving 0..80 for a 9x9 grid. They stay
					// unique only while gridRows equals gridColumns, and they must match the ID
					// used in loadTiles.
					if (tracker.statusID(y * gridRows + x, false) == MediaTracker.COMPLETE) {
						g.drawImage(tiles[y][x].image, offsetX + tiles[y][x].x, offsetY + tiles[y][x].y, null);
						isSomeTileVisible = true;
					} else {
						// While panning, unloaded tiles are skipped. Each placeholder grid is 64 x
						// 64 rectangles, 4096 drawRect calls per tile.
						if (panning)
							continue;

						// --- Nacrtaj mrežu na mestu stranice koja se još učitava ---
						for (int py = 0; py < tileHeight; py += 16)
							for (int px = 0; px < tileWidth; px += 16)
								g.drawRect(offsetX + tiles[y][x].x + px, offsetY + tiles[y][x].y + py, tileWidth - px, tileHeight - py);
					}
				}
			}

		// --- Nacrtaj liniju rute i oznake tačaka ---
		int routeSize = routePoints.size();

		if (!routePoints.isEmpty() && routeSize > 0) {
			int[] xPoints = new int[routeSize];
			int[] yPoints = new int[routeSize];
			Enumeration enum1 = routePoints.elements();
			int index = 0, selectedIndex = -1;
			RoutePoint point;

			while (enum1.hasMoreElements()) {
				point = (RoutePoint) enum1.nextElement();

				if (point.selected)
					selectedIndex = index;

				xPoints[index] = offsetX + point.x;
				yPoints[index++] = offsetY + point.y;
			}

			// --- Nacrtaj liniju rute (prozirno) ---
			g.setComposite(routeComposite);
			g.setColor(routeColor);
			g.setStroke(new BasicStroke(routeStrokeWidth));
			// index equals the number of points read, so every point is joined in list order.
			g.drawPolyline(xPoints, yPoints, index);

			// --- Postavi na potpunu neprozirnost za nacrtavanje tačaka (markera) ---
			g.setComposite(opaqueComposite);
			g.setStroke(new BasicStroke(1));

			for (int i = 0; i < index; i++) {
				// The label is drawn only when a point is flagged selected and selectedPoint is
				// also set.
				if (i == selectedIndex && selectedPoint != null) {
					// --- Oznaka sa udaljenošću i koordinatama ispod odabrane tačke ---
					int noteX = xPoints[i];
					int noteY = yPoints[i] + labelOffsetY;
					String info;
					info = Math.round(selectedPoint.distance * 100.0) / 100.0 + " " + distanceUnit + " " + "Lat:"
							+ formatCoordinate(selectedPoint.latitude) + " " + "Lng:" + formatCoordinate(selectedPoint.longitude);

					g.setFont(labelFont);

					FontMetrics metrics = g.getFontMetrics();
					int labelWidth = metrics.stringWidth(info) + 8;
					int labelHeight = metrics.getHeight() + 2;

					// --- Pozadina i okvir oznake ---
					g.setColor(theme.highlightColor);
					g.fillRect(noteX, noteY, labelWidth, labelHeight);
					g.setColor(theme.labelForeground);
					g.drawRect(noteX, noteY, labelWidth, labelHeight);
					g.drawString(info, noteX + 4, noteY + labelHeight - 5);

					// --- Svetloplava boja za odabranu tačku ---
					g.setColor(selectedMarkerColor);
				} else
					g.setColor(markerColor);

				// --- Nacrtaj marker: kvadrat i krug oko njega ---
				g.fillRect(xPoints[i] - 4, yPoints[i] - 4, 8, 8);
				g.drawOval(xPoints[i] - 8, yPoints[i] - 8, 16, 16);
			}
		}

		// --- Nacrtaj tekst pomoći na sredini ekrana ---
		if (showHint && isSomeTileVisible) {
			// The text wraps at 418 pixels in drawWrappedText, which is this 438-pixel box minus
			// 10 pixels of padding on each side.
			int hintW = 438;
			int hintH = 133;
			int hx = bounds.x + bounds.width / 2 - (hintW / 2);
			int hy = bounds.y + bounds.height / 2 - (hintH / 2);
			int hintPadding = 10;

			// --- Neprozirna pozadina pomoći ---
			g.setComposite(opaqueComposite);
			g.setColor(theme.fieldBackground);
			g.fillRoundRect(hx, hy, hintW, hintH, 12, 12);
			g.setColor(theme.labelForeground);
			g.drawRoundRect(hx, hy, hintW, hintH, 12, 12);
			g.setFont(hintFont);

			int ty = hy + 22;
			ty = RouteMapPanel.drawWrappedText(g, "Use this tool to map running, walking and cycling routes. It will calculate the distance in miles or kilometers.",
					hx + hintPadding, ty);
			ty += labelGap;
			ty = RouteMapPanel.drawWrappedText(g, "Start by entering a location in the box above, then draw your route by clicking once on each major point with the mouse. Adjust points later using drag and drop.", hx
					+ hintPadding, ty);
		}

		// --- Nacrtaj istaknute panning zone iznad kojih je miš ---
		if (hoverActive) {
			g.setComposite(routeComposite);
			g.setColor(theme.borderColor);

			for (int i = 0; i < 4; i++)
				if (panZones[i] != null)
					g.fillRect(panZones[i].x, panZones[i].y, panZones[i].width, panZones[i].height);
		}

		g.setComposite(opaqueComposite);
		g.setColor(theme.borderColor);
		g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, cornerRadius, cornerRadius);
	}

	// --- Nacrtaj tekst prelomljen u redove; vraća y ispod poslednjeg reda ---
	private static int drawWrappedText(Graphics2D g2d, String text, int x, int y) {
		int lineHeight = 20;
		int maxWidth = 418;
		AttributedString at = new AttributedString(text);

		at.addAttribute(TextAttribute.FONT, g2d.getFont());

		AttributedCharacterIterator paragraph = at.getIterator();
		int paragraphEnd = paragraph.getEndIndex();
		FontRenderContext frc = g2d.getFontRenderContext();
		LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(paragraph, frc);
		TextLayout layout;

		// Each wrapped line advances a fixed 20 pixels, whatever the font height. The returned y
		// is the baseline after the last line.
		while (lineMeasurer.getPosition() < paragraphEnd) {
			layout = lineMeasurer.nextLayout(maxWidth);
			layout.draw(g2d, x, y);
			y += lineHeight;
		}

		return y;
	}

	// --- Formatiraj stepeni, minute i sekunde lng, lat koordinate ---
	private static String formatCoordinate(double degrees) {
		// Example: 37.037201 gives 37 degrees, then 0.037201 * 60 = 2.23206, so 2 minutes. The
		// remaining 0.23206 * 60 gives 13.92 seconds, for 37°2'13.92". Negative input keeps its
		// magnitude only: -95.616096 gives 95°36'57.95", so the hemisphere is not shown.
		int deg = (int) degrees;
		double frac = degrees - deg;
		int min = (int) (frac * 60);
		double sec = frac * 60 - min;
		sec = Math.round(sec * 60 * 100.0) / 100.0;
		String minuteSign = "'";
		String secondSign = "\"";

		return Math.abs(deg) + "\u00B0" + Math.abs(min) + minuteSign + Math.abs(sec) + secondSign;
	}

	// --- Preračunaj udaljenost duž rute za svaku tačku ---
	final void updateDistance() {
		host.context.inactivityTimer.restart();

		// --- Broj tačaka rute ---
		int routeSize = routePoints.size();

		if (routePoints.isEmpty() || routeSize <= 0)
			// --- Nema tačaka, ništa za ažuriranje ---
			return;
		else {
			boolean isMiles = distanceUnit.equals("Miles");
			int index = 1;
			double totalDistance = 0;

			RoutePoint point = (RoutePoint) routePoints.get(0);

			// --- Prva tačka nema udaljenost ---
			GeoDistance startPoint = GeoDistance.fromDegrees(point.latitude, point.longitude);
			GeoDistance endPoint = null;

			while (index < routeSize) {
				// --- Get next point ---
				point = (RoutePoint) routePoints.get(index);
				endPoint = GeoDistance.fromDegrees(point.latitude, point.longitude);
				totalDistance += endPoint.distanceTo(startPoint);

				// --- Trenutna tačka postaje početna za sledeći segment ---
				startPoint = GeoDistance.fromDegrees(endPoint.latitude, endPoint.longitude);
				index++;

				if (isMiles) {
					// The stored distance is cumulative from the first point. The factors turn
					// 1609.34 m into about 1.0 mile, and kilometres are meters * 0.001. The first
					// point's distance is never written here.
					point.distance = totalDistance * metersToFeet * feetToMiles;
				} else {
					point.distance = totalDistance * metersToKm;
				}
				point.distance = Math.round(point.distance * 100.0) / 100.0;
			}

			// --- Prikaži ukupnu udaljenost ---
			if (point != null)
				host.setDistance(String.valueOf(Math.round(point.distance * 100.0) / 100.0));
		}
	}

	// --- Postavi zone za panovanje i centriraj mapu prema trenutnim dimenzijama ---
	public final void initLayout() {
		bounds = new Rectangle(getSize());

		// --- Zone uz ivice prozora koje pokreću panovanje ---
		topZone = new Rectangle(0, 0, bounds.width, edgeBandSize);
		bottomZone = new Rectangle(0, bounds.height - edgeBandSize, bounds.width, edgeBandSize);
		leftZone = new Rectangle(0, 0, edgeBandSize, bounds.height);
		rightZone = new Rectangle(bounds.width - edgeBandSize, 0, edgeBandSize, bounds.height);

		// --- Centriraj mapu u prozoru ---
		offsetX = bounds.width / 2 - worldWidth / 2;
		// Example: an 800-pixel-wide window gives offsetX = 400 - 4608 = -4208, which puts the
		// world centre (the geocoded point) in the middle of the window.
		offsetY = bounds.height / 2 - worldHeight / 2;

		clearTileCache(false);

		// --- Pokreni nit za panovanje ---
		if (!loopThread.isAlive()) {
			loopThread.setDaemon(true);
			loopThread.start();
		}
	}

	// --- Obriši sve tačke rute ---
	public final void clearRoute() {
		routePoints = new Vector<RoutePoint>();
		host.setDistance("0.0");

		repaint(bounds);
	}

	// --- Obradi adresu koju je korisnik uneo ---
	public final void setAddress(String country, String address, String zoom) {
		if (address == null || address.equals(""))
			return;

		zoomLevel = zoom;

		try {
			countryName = URLEncoder.encode(country, "UTF-8");
			addressText = URLEncoder.encode(address, "UTF-8");
		} catch(UnsupportedEncodingException ex) {}

		// --- Geokodiraj adresu u latitude/longitude ---
		geocodeAddress();

		// --- Postavi aktualni zum stepen ---
		setZoom(zoom);
	}

	// --- Promeni tip mape ---
	public final void setMapType(String type) {
		if (type.equals("Hybrid"))
			mapType = "hyb";
		else if (type.equals("Aerial"))
			mapType = "sat";
		else if (type.equals("Light"))
			mapType = "light";
		else if (type.equals("Dark"))
			mapType = "dark";
		else
			mapType = "map";

		// --- Ponovo izgradi mrežu i očisti keš stranica ---
		clearTileCache(true);
	}

	private LatLng shiftLatLng(LatLng center, int zoom, Point2 offset) {
		// --- Pretvori centar u piksele na datom zumu i pomeri ga za offset stranica ---
		Point2 pixel = projection.latLngToPixel(center, zoom);
		// The offset is counted in whole tiles, so neighbouring tile centres are exactly 1024
		// pixels apart and the images meet edge to edge.
		pixel = new Point2(pixel.x + tileWidth * offset.x, pixel.y + tileHeight * offset.y);

		return projection.pixelToLatLng(pixel, zoom);
	}

	// --- Pretvori piksel na mapi u latitude, longitude ---
	final LatLng pixelToLatLng(Point2 pixel) {
		int originX = worldWidth / 2;
		int originY = worldHeight / 2;

		LatLng geocodedCenter = new LatLng(originLat, originLng);
		int zoomLevel = Integer.parseInt(this.zoomLevel);
		Point2 geocodedCenterInPixel = projection.latLngToPixel(geocodedCenter, zoomLevel);
		Point2 geoOriginInPixel = new Point2(originX, originY);

		// --- Pomeri geokodirani centar za razmak piksela od centra mape ---
		Point2 adjustedPos = new Point2(geocodedCenterInPixel.x + (pixel.x - geoOriginInPixel.x), geocodedCenterInPixel.y
				+ (pixel.y - geoOriginInPixel.y));
		LatLng adjustedCenter = projection.pixelToLatLng(adjustedPos, zoomLevel);

		return adjustedCenter;
	}

	// --- Pretvori latitude, longitude u piksel na mapi ---
	private Point2 latLngToPixel(LatLng latLng) {
		int zoomLevel = Integer.parseInt(this.zoomLevel);
		Point2 geocodedOrigin = projection.latLngToPixel(new LatLng(originLat, originLng), zoomLevel);

		Point2 geocodedPos = projection.latLngToPixel(latLng, zoomLevel);
		Point2 offset = new Point2(geocodedOrigin.x - geocodedPos.x, geocodedOrigin.y - geocodedPos.y);
		Point2 centerInPixel = new Point2(worldWidth / 2, worldHeight / 2);

		// This is the inverse of pixelToLatLng. The geocoded point maps to (4608, 4608), and other
		// points sit at their projected distance from it.
		return new Point2(centerInPixel.x - offset.x, centerInPixel.y - offset.y);
	}

	private void buildTileGrid() {
		// Tile offsets run from -4 to 4 in both directions, so tile [4][4] is centred on the
		// geocoded point. That tile spans pixels 4096..5120, and its centre, 4608, equals
		// worldWidth / 2, the origin used by pixelToLatLng and latLngToPixel.
		double latOffset = -4;
		double lonOffset = 0;
		LatLng geocodedCenter = new LatLng(originLat, originLng);
		int zoomLevel = Integer.parseInt(this.zoomLevel);
		LatLng currentCenter = geocodedCenter;
		Point2 offset = new Point2(lonOffset, latOffset);

		// --- Inicijalizuj dvodimenzionalni niz stranica oko geokodiranog centra ---
		tiles = new MapTile[gridRows][];

		for (int rows = 0; rows < gridRows; rows++) {
			tiles[rows] = new MapTile[gridColumns];

			lonOffset = -4;
			for (int columns = 0; columns < gridColumns; columns++) {
				offset.x = lonOffset;
				offset.y = latOffset;

				currentCenter = shiftLatLng(geocodedCenter, zoomLevel, offset);

				tiles[rows][columns] = new MapTile(columns * tileWidth, rows * tileHeight, currentCenter.latitude, currentCenter.longitude);

				lonOffset++;
			}

			latOffset++;
		}
	}

	// --- Postavi zum i preračunaj položaje tačaka rute ---
	public final void setZoom(String zoom) {
		Point2 geocodedPos = null;

		try {
			// On a non-numeric zoom the previous index is kept.
			zoomIndex = Integer.parseInt(zoom) - 1;
			zoomLevel = zoom;
		} catch (NumberFormatException ex) {}

		currentScale = zoomScales[zoomIndex];

		buildTileGrid();

		if (routePoints.size() > 0) {
			Enumeration enum1 = routePoints.elements();

			while (enum1.hasMoreElements()) {
				RoutePoint point = (RoutePoint) enum1.nextElement();

				// --- Pretvori latitude, longitude tačke u piksele na novom zumu ---
				geocodedPos = latLngToPixel(new LatLng(point.latitude, point.longitude));

				point.x = (int) geocodedPos.x;
				point.y = (int) geocodedPos.y;
			}
		}

		// --- Oslobodi memoriju kada promena zuma ---
		clearTileCache(false);
	}

	// --- Učitaj slike vidljivih stranica ---
	public final void loadTiles() {
		boolean repainted = false;

		for (int y = 0; y < gridRows; y++) {
			for (int x = 0; x < gridColumns; x++) {
				// --- Preuzmi i osveži stranice samo ako se pojavljuju na prozoru ---
				if (!bounds.intersects(offsetX + tiles[y][x].x, offsetY + tiles[y][x].y, tileWidth, tileHeight))
					continue;

				MapTile tile = tiles[y][x];
				int imageStatus = tracker.statusID(y * gridRows + x, false);

				// --- Zatraži sliku za stranicu koja je nema i ne učitava se ---
				if (tile.image == null && imageStatus != MediaTracker.LOADING) {
					String centerString = tiles[y][x].latitude + "," + tiles[y][x].longitude;
					String staticMapRequest = staticMapUrl + "?key=" + apiKey + "&center=" + centerString + "&size=" + imageSize
							+ "&type=" + mapType + "&zoom=" + zoomLevel + "&imagetype=" + imageFormat + "&style=" + mapStyle
							+ "&scalebar=false";

					// --- Oznaka na centralnoj stranici ---
					if (y == 4 && x == 4)
						staticMapRequest += "&pois=blue-1," + centerString + ",-15,-15";

					try {
						// --- Prikaži pomoć samo za početnu lokaciju ---
						if (addressText.equals("Coffeyville%2C+KS") && zoomLevel.equals("5") && y == 4 && x > 2 && x < 6)
							showHint = true;
						else
							showHint = false;

						// --- Oslobodi memoriju pre preuzimanja novih slika ---
						freeTileMemory(false);

						// --- Konstruiši URL from query string ---
						URL url = new URL(staticMapRequest);

						// --- Get the image ---
						tiles[y][x].image = toolkit.getImage(url);
						tileStates[y][x] = 0;

						// --- Monitor loading ---
						int trackerID = y * gridRows + x;

						tracker.removeImage(tiles[y][x].image); // reset
						tracker.addImage(tiles[y][x].image, trackerID);
						// Passing true starts loading asynchronously. statusID with false above
						// only reads the status.
						tracker.checkID(trackerID, true);
					} catch(MalformedURLException me) {}

					tileStates[y][x] = 0;
				} else if (imageStatus == MediaTracker.COMPLETE && tileStates[y][x] == 0) {
					repainted = true;
					tileStates[y][x] = 1;
				}
				else {
					// --- Greška pri učitavanju: zaustavi osvežavanje, oslobodi memoriju i pokušaj ponovo ---
					if ((imageStatus == MediaTracker.ERRORED) || (imageStatus == MediaTracker.ABORTED)) {
						// A tile whose centre falls outside ±180 longitude or ±90 latitude
						// (possible four tiles from the centre at low zoom) is not retried and
						// stays errored.
						if (Math.abs(tiles[y][x].longitude) < 180 && Math.abs(tiles[y][x].latitude) < 90) {
							stopRefresh();

							freeTileMemory(true);

							try {
								// This blocks the calling thread for one second while refresh is
								// stopped, then refresh is started again.
								Thread.sleep(1000);
							} catch(InterruptedException ex) {}

							startRefresh();
						}
					}
				}
			}
		}

		if (repainted)
			repaint(bounds);
	}
}
