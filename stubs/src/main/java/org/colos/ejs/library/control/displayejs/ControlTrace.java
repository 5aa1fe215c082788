/* Stand-in for the EJS runtime's ControlTrace, written from what PartionedBoxView calls: a trace in a
 * plotting panel that adds the point ("x", "y") at each update of the view. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.PlottingPanel;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
	private PlottingPanel plot = null;
	private double x = 0, y = 0;

	public ControlTrace() {
		super(new InteractiveTrace());
	}

	@Override
	protected void set(String property, Object value) {
		InteractiveTrace trace = (InteractiveTrace) getObject();
		switch (property) {
		case "parent":
			plot = (PlottingPanel) control.getElement((String) value).getObject();
			plot.addDrawable(trace);
			break;
		case "x": x = ((Number) value).doubleValue(); break;
		case "y": y = ((Number) value).doubleValue(); break;
		case "norepeat": trace.noRepeat = Boolean.parseBoolean((String) value); break;
		case "connected": trace.connected = Boolean.parseBoolean((String) value); break;
		default: // a trace has no action
		}
	}

	@Override
	protected void update() {
		super.update();
		((InteractiveTrace) getObject()).addPoint(x, y);
		plot.repaint();
	}

	@Override
	protected void reset() {
		((InteractiveTrace) getObject()).clear();
		plot.repaint();
	}
}
