/*
 * Reacts to a component's border being replaced by running the theme's title-color and
 * rounded-border handling on the new border, then repainting.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

import javax.swing.JComponent;

final class BorderChangeListener implements PropertyChangeListener {
	private JComponent component;

	private ThemeColors theme;

	BorderChangeListener(ThemeColors themeColors, JComponent target) {
		this.component = target;
		Objects.requireNonNull(themeColors);
		theme = themeColors;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		// Light label text means a dark theme, so the apply path runs; otherwise titles this theme
		// recolored earlier are restored.
		theme.applyBorderState(component, !ThemeColors.isDark(theme.labelForeground));
		component.repaint();
	}
}
