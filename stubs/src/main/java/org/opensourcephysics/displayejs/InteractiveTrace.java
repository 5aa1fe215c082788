/* Stand-in for the Open Source Physics library's InteractiveTrace, written from what PartionedBox calls:
 * the points of a trace, drawn by the PlottingPanel that holds it. */
package org.opensourcephysics.displayejs;

import java.util.ArrayList;
import java.util.List;

public class InteractiveTrace {
	public final List<double[]> points = new ArrayList<double[]>();
	public boolean noRepeat = false;
	public boolean connected = false;

	public void addPoint(double x, double y) {
		if (noRepeat && !points.isEmpty()) {
			double[] last = points.get(points.size() - 1);
			if (last[0] == x && last[1] == y) return;
		}
		points.add(new double[] { x, y });
	}

	public void clear() {
		points.clear();
	}
}
