/*
 * Builds a palette from the current Swing look-and-feel defaults and recolors component trees to
 * match it. The constructor picks fixed accent colors by whether the panel background is dark and
 * ends by deriving borderColor. applyTheme walks a tree: with light label text it swaps the
 * default dark grey for labelForeground and saves the originals in client properties; with dark
 * label text it puts them back. Titled borders also get rounded inner lines and a one-time border
 * listener.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

public final class ThemeColors {
	/**
	 * Assigned in applyBackground together with borderColor, so writing this field directly leaves
	 * borderColor derived from the old value.
	 */
	public Color panelBackground;

	private Color hoverBackground;

	private Color pressedBackground;

	private Color armedBackground;

	public Color borderColor;

	public Color accentColor;

	public Color infoColor;

	public Color errorColor;

	public Color primaryColor;

	public Color secondaryColor;

	public Color neutralColor;

	public Color highlightColor;

	public Color mutedColor;

	public Color dimColor;

	public Color warningColor;

	public Color cautionColor;

	public Color buttonBackground;

	public Color disabledForeground;

	public Color fieldBackground;

	public Color disabledFieldBackground;

	/**
	 * Its lightness fixes the direction of applyTheme: light text recolors, dark text restores.
	 */
	public Color labelForeground;

	public Color tableBackground;

	public Color alternateRowColor;

	public Color selectionBackground;

	public ThemeColors() {
		boolean dark;
		Color color = lookupColor("Panel.background", new Color(232, 232, 232));
		// Example: with no Panel.background default, the fallback (232,232,232) has luminance 232,
		// so the light palette is chosen.
		if (dark = ThemeColors.isDark(color)) {
			accentColor = new Color(210, 151, 20);
			infoColor = new Color(71, 125, 158);
			primaryColor = new Color(56, 84, 148);
			secondaryColor = new Color(108, 97, 169);
			highlightColor = new Color(156, 150, 44);
		} else {
			accentColor = new Color(255, 200, 0);
			infoColor = new Color(203, 228, 250, 255);
			primaryColor = new Color(142, 189, 236, 200);
			secondaryColor = new Color(181, 175, 226);
			highlightColor = new Color(255, 255, 187);
		}
		errorColor = new Color(240, 86, 35);
		cautionColor = dark ? new Color(212, 196, 58) : new Color(255, 255, 187);
		neutralColor = dark ? new Color(56, 56, 56) : new Color(224, 223, 227);
		mutedColor = dark ? new Color(96, 96, 96) : neutralColor;
		dimColor = dark ? new Color(70, 70, 70) : new Color(214, 213, 217);
		warningColor = new Color(230, 139, 44);
		panelBackground = lookupColor("Panel.background", new Color(232, 232, 232));
		buttonBackground = lookupColor("Button.background", Color.white);
		fieldBackground = lookupColor("TextField.background", Color.white);
		disabledFieldBackground = lookupColor("TextField.disabledBackground",
				new Color(240, 240, 240));
		labelForeground = lookupColor("Label.foreground", new Color(51, 51, 51));
		disabledForeground = lookupColor("Label.disabledForeground", Color.gray);
		tableBackground = lookupColor("Table.background", Color.white);
		// A table-supplied alternate row color wins; otherwise dark tables are lightened and light
		// ones reuse neutralColor.
		Color alternate = UIManager.getColor("Table.alternateRowColor");
		if (alternate != null) {
			alternateRowColor = new Color(alternate.getRGB(), true);
		} else if (ThemeColors.isDark(tableBackground)) {
			// lighten the dark table background by 12% towards white
			int red = tableBackground.getRed();
			int green = tableBackground.getGreen();
			int blue = tableBackground.getBlue();
			// Example: background (60,63,65) gains 23, 23 and 22 after truncation, giving
			// (83,86,87).
			alternateRowColor = new Color(red + (int) ((double) (255 - red) * 0.12),
					green + (int) ((double) (255 - green) * 0.12), blue + (int) ((double) (255 - blue) * 0.12));
		} else {
			alternateRowColor = neutralColor;
		}
		selectionBackground = lookupColor("Table.selectionBackground", new Color(0, 90, 234));
		// borderColor is assigned only in applyBackground, so without this last call it would stay
		// null.
		applyBackground(panelBackground);
	}

	/**
	 * A missing key gives the fallback; a found value is copied into a new plain Color from its
	 * packed ARGB, so alpha is kept.
	 */
	private static Color lookupColor(String key, Color fallback) {
		Color color = UIManager.getColor(key);
		if (color != null) {
			return new Color(color.getRGB(), true);
		}
		return fallback;
	}

	/**
	 * Weighs channels with the 0.299/0.587/0.114 luma factors, ignoring alpha; below 128 is dark.
	 * Example: (56,84,148) gives about 82.9, so dark, while (128,128,128) is exactly 128 and
	 * counts as light.
	 */
	public static boolean isDark(Color color) {
		double luminance = 0.299 * (double) color.getRed() + 0.587 * (double) color.getGreen()
				+ 0.114 * (double) color.getBlue();
		return luminance < 128.0;
	}

	public final void applyTheme(Component component) {
		this.applyColors(component, !ThemeColors.isDark(this.labelForeground));
		component.repaint();
	}

	/**
	 * Recursive worker: apply true recolors and records originals, false undoes only what client
	 * properties recorded. Every JComponent visited, recolored or not, also gets border handling
	 * and the border listener.
	 */
	private void applyColors(Component component, boolean apply) {
		Object object;
		if (apply) {
			object = component.getForeground();
			// Only an exact 0x333333 foreground, alpha ignored, over a dark effective background
			// is swapped; the same grey over a light panel is kept.
			if (object != null && (((Color) object).getRGB() & 0xFFFFFF) == 0x333333 && component instanceof JComponent
					&& ThemeColors.isDark(ThemeColors.findOpaqueBackground(component))) {
				((JComponent)component).putClientProperty("weightmania.legacyForeground", object);
				component.setForeground(this.labelForeground);
			}
		} else if (component instanceof JComponent) {
			JComponent jComponent = (JComponent)component;
			object = jComponent.getClientProperty("weightmania.legacyForeground");
			if (object instanceof Color) {
				component.setForeground((Color)object);
				jComponent.putClientProperty("weightmania.legacyForeground", null);
			}
		}
		if (component instanceof JTextComponent) {
			JTextComponent jTextComponent = (JTextComponent)component;
			if (apply) {
				object = jTextComponent.getCaretColor();
				// Any dark caret is swapped, whatever its shade, and the old one saved for
				// restoring.
				if (object != null && ThemeColors.isDark((Color)object)) {
					jTextComponent.putClientProperty("weightmania.legacyCaretColor", object);
					jTextComponent.setCaretColor(this.labelForeground);
				}
			} else {
				Object savedCaret = jTextComponent.getClientProperty("weightmania.legacyCaretColor");
				if (savedCaret instanceof Color) {
					jTextComponent.setCaretColor((Color)savedCaret);
					jTextComponent.putClientProperty("weightmania.legacyCaretColor", null);
				}
			}
		}
		if (component instanceof JComponent) {
			this.applyBorderState((JComponent)component, apply);
			this.installBorderListener((JComponent)component);
		}
		if (component instanceof Container) {
			for (Component child : ((Container)component).getComponents()) {
				this.applyColors(child, apply);
			}
		}
	}

	/**
	 * Searches the border and everything nested in it, returning true if at least one title of
	 * exactly 0x333333 became labelForeground; null title colors are skipped.
	 */
	private boolean updateTitleColors(Border border) {
		boolean changed = false;
		if (border instanceof TitledBorder) {
			TitledBorder titledBorder = (TitledBorder)border;
			Color color = titledBorder.getTitleColor();
			if (color != null && (color.getRGB() & 0xFFFFFF) == 0x333333) {
				titledBorder.setTitleColor(this.labelForeground);
				changed = true;
			}
			changed |= this.updateTitleColors(titledBorder.getBorder());
		} else if (border instanceof CompoundBorder) {
			CompoundBorder compoundBorder = (CompoundBorder)border;
			changed |= this.updateTitleColors(compoundBorder.getOutsideBorder());
			changed |= this.updateTitleColors(compoundBorder.getInsideBorder());
		}
		return changed;
	}

	private void restoreTitleColors(Border border) {
		while (true) {
			if (border instanceof TitledBorder) {
				TitledBorder titledBorder = (TitledBorder)border;
				Color color = titledBorder.getTitleColor();
				// Every light title is reset, including ones this class did not change; 3355443
				// equals 0x333333, the grey the apply side matches.
				if (color != null && !ThemeColors.isDark(color)) {
					titledBorder.setTitleColor(new Color(3355443));
				}
				border = titledBorder.getBorder();
				continue;
			}
			if (!(border instanceof CompoundBorder)) {
				return;
			}
			CompoundBorder compoundBorder = (CompoundBorder)border;
			this.restoreTitleColors(compoundBorder.getOutsideBorder());
			border = compoundBorder.getInsideBorder();
		}
	}

	/**
	 * The flag is set only when some title really changed, so restoring touches only those
	 * components; the rounded-border conversion at the end runs in both directions and is never
	 * undone.
	 */
	final void applyBorderState(JComponent jComponent, boolean apply) {
		if (apply) {
			if (this.updateTitleColors(jComponent.getBorder())) {
				jComponent.putClientProperty("weightmania.legacyTitleColor", Boolean.TRUE);
			}
		} else if (Boolean.TRUE.equals(jComponent.getClientProperty("weightmania.legacyTitleColor"))) {
			this.restoreTitleColors(jComponent.getBorder());
			jComponent.putClientProperty("weightmania.legacyTitleColor", null);
		}
		this.applyBorderStyle(jComponent.getBorder());
	}

	/**
	 * A component with no border at this moment gets no listener, though a later pass can add one;
	 * the flag stops repeated passes from stacking duplicate listeners.
	 */
	private void installBorderListener(JComponent jComponent) {
		if (jComponent.getBorder() == null) {
			return;
		}
		if (Boolean.TRUE.equals(jComponent.getClientProperty("weightmania.borderListenerInstalled"))) {
			return;
		}
		jComponent.putClientProperty("weightmania.borderListenerInstalled", Boolean.TRUE);
		jComponent.addPropertyChangeListener("border", new BorderChangeListener(this, jComponent));
	}

	/**
	 * Descends through nested TitledBorders to the first non-titled inner border: a
	 * RoundedLineBorder stays, a LineBorder is copied with its color and thickness, anything else
	 * becomes a one-pixel line in borderColor. The TitledBorder is changed in place, not through
	 * the component's setBorder, so the border listener does not fire.
	 */
	private void applyBorderStyle(Border border) {
		while (true) {
			if (border instanceof TitledBorder) {
				TitledBorder titledBorder = (TitledBorder)border;
				Border innerBorder = titledBorder.getBorder();
				if (innerBorder instanceof RoundedLineBorder) {
					return;
				}
				if (innerBorder instanceof TitledBorder) {
					border = innerBorder;
					continue;
				}
				if (innerBorder instanceof LineBorder) {
					LineBorder lineBorder = (LineBorder)innerBorder;
					titledBorder.setBorder(new RoundedLineBorder(lineBorder.getLineColor(), lineBorder.getThickness()));
					return;
				}
				titledBorder.setBorder(new RoundedLineBorder(this.borderColor, 1));
				return;
			}
			if (!(border instanceof CompoundBorder)) {
				return;
			}
			CompoundBorder compoundBorder = (CompoundBorder)border;
			this.applyBorderStyle(compoundBorder.getOutsideBorder());
			border = compoundBorder.getInsideBorder();
		}
	}

	/**
	 * Drops alpha and writes two lowercase hex digits per channel; (255,200,0) becomes #ffc800.
	 */
	public static String toHex(Color color) {
		return String.format("#%02x%02x%02x", new Object[] { color.getRed(), color.getGreen(), color.getBlue() });
	}

	/**
	 * Walks up the parent chain to the first opaque component with a background; with none, white
	 * is returned, which isDark treats as light.
	 */
	private static Color findOpaqueBackground(Component component) {
		Component current = component;
		while (current != null) {
			if (current.isOpaque() && current.getBackground() != null) {
				return current.getBackground();
			}
			current = current.getParent();
		}
		return Color.white;
	}

	/**
	 * Uses the same luma test as isDark: dark backgrounds are lightened 20% toward white for the
	 * border, light ones scaled to 90%. Example: (232,232,232) gives (208,208,208), and (43,43,43)
	 * gives 85.4, truncated to (85,85,85).
	 */
	public final void applyBackground(Color color) {
		this.panelBackground = color;
		this.hoverBackground = this.panelBackground;
		this.pressedBackground = this.panelBackground;
		this.armedBackground = this.panelBackground;
		double red = color.getRed();
		double green = color.getGreen();
		double blue = color.getBlue();
		double luminance = red * 0.299 + green * 0.587 + blue * 0.114;
		if (luminance < 128.0) {
			this.borderColor = new Color((int)(red + (255.0 - red) * 0.2), (int)(green + (255.0 - green) * 0.2),
					(int)(blue + (255.0 - blue) * 0.2));
		} else {
			this.borderColor = new Color((int)(red * 0.9), (int)(green * 0.9), (int)(blue * 0.9));
		}
	}
}
