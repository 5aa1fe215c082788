/* Stand-in for the EJS runtime's ControlPlottingPanel, written from what PartionedBoxView calls: the
 * element that holds a PlottingPanel. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.PlottingPanel;

public class ControlPlottingPanel extends ControlElement {
	public ControlPlottingPanel() {
		super(new PlottingPanel());
	}

	@Override
	protected void set(String property, Object value) {
		PlottingPanel plot = (PlottingPanel) getObject();
		String text = value.toString();
		switch (property) {
		case "titleX": plot.titleX = text; break;
		case "titleY": plot.titleY = text; break;
		case "minimumX": plot.minimumX = Double.parseDouble(text); break;
		case "maximumX": plot.maximumX = Double.parseDouble(text); break;
		case "minimumY": plot.minimumY = Double.parseDouble(text); break;
		case "maximumY": plot.maximumY = Double.parseDouble(text); break;
		case "autoscaleX": plot.autoscaleX = Boolean.parseBoolean(text); break;
		case "autoscaleY": plot.autoscaleY = Boolean.parseBoolean(text); break;
		default: super.set(property, value);
		}
		plot.repaint();
	}
}
