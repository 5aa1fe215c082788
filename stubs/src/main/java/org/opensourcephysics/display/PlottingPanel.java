/* Stand-in for the Open Source Physics library's PlottingPanel, written from what PartionedBox calls:
 * axes with their titles and the traces it holds. With autoscale an axis spans its preferred
 * minimum..maximum and all the data. */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Draws a framed plot: paintComponent gets each axis range from range(), labels five evenly spaced
 * ticks per axis, writes both titles, then maps each trace point linearly into the frame, joining
 * successive points of connected traces and drawing lone dots otherwise.
 */
public class PlottingPanel extends JPanel {
	public String titleX = "", titleY = "";
	public double minimumX = 0, maximumX = 1, minimumY = 0, maximumY = 1;
	public boolean autoscaleX = false, autoscaleY = false;
	private final List<InteractiveTrace> traces = new ArrayList<InteractiveTrace>();

	public PlottingPanel() {
		setBackground(Color.WHITE);
	}

	public void addDrawable(InteractiveTrace trace) {
		traces.add(trace);
	}

	/** The range {min, max} shown on one axis (0 for x, 1 for y) */
	private double[] range(int axis) {
		double min = axis == 0 ? minimumX : minimumY, max = axis == 0 ? maximumX : maximumY;
		if (axis == 0 ? autoscaleX : autoscaleY) {
			for (InteractiveTrace trace : traces) {
				for (double[] point : trace.points) {
					min = Math.min(min, point[axis]);
					max = Math.max(max, point[axis]);
				}
			}
		}
		return new double[] { min, max };
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		double[] x = range(0), y = range(1);
		int left = 50, top = 15, width = getWidth() - 70, height = getHeight() - 55;
		FontMetrics metrics = g.getFontMetrics();
		DecimalFormat format = new DecimalFormat("0.##");
		g.setColor(Color.BLACK);
		g.drawRect(left, top, width, height);
		for (int i = 0; i <= 4; i++) {
			String tickX = format.format(x[0] + i * (x[1] - x[0]) / 4), tickY = format.format(y[0] + i * (y[1] - y[0]) / 4);
			g.drawString(tickX, left + i * width / 4 - metrics.stringWidth(tickX) / 2, top + height + 15);
			g.drawString(tickY, left - 4 - metrics.stringWidth(tickY), top + height - i * height / 4 + 4);
		}
		g.drawString(titleX, left + (width - metrics.stringWidth(titleX)) / 2, top + height + 32);
		Graphics2D rotated = (Graphics2D) g.create();
		rotated.rotate(-Math.PI / 2);
		rotated.drawString(titleY, -top - (height + metrics.stringWidth(titleY)) / 2, 14);
		rotated.dispose();
		g.setColor(Color.RED);
		for (InteractiveTrace trace : traces) {
			int lastX = 0, lastY = 0;
			for (int i = 0; i < trace.points.size(); i++) {
				double[] point = trace.points.get(i);
				int px = left + (int) Math.round((point[0] - x[0]) / (x[1] - x[0]) * width);
				int py = top + height - (int) Math.round((point[1] - y[0]) / (y[1] - y[0]) * height);
				if (trace.connected && i > 0) g.drawLine(lastX, lastY, px, py);
				else g.drawLine(px, py, px, py);
				lastX = px;
				lastY = py;
			}
		}
	}
}
