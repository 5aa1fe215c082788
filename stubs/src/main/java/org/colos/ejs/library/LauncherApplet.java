/* Stand-in for the EJS runtime's LauncherApplet, written from what PartionedBoxApplet calls. */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public abstract class LauncherApplet extends JApplet {
	public AbstractModel _model = null;
	public Simulation _simulation = null;
	public View _view = null;

	/** The Frame the applet sits in, or null */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	/** Moves the content and menus of the view's window into the applet and hides the window */
	public Component captureWindow(View view, String name) {
		JFrame frame = (JFrame) view.getElement(name).getObject();
		Container content = frame.getContentPane();
		setPreferredSize(frame.getSize());
		setJMenuBar(frame.getJMenuBar());
		setContentPane(content);
		frame.setVisible(false);
		return content;
	}

	public abstract Component _getMainComponent();

	public abstract void _reset();

	public abstract void _initialize();
}
