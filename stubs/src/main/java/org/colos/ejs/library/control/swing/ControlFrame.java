/* Stand-in for the EJS runtime's ControlFrame, written from what PartionedBoxView calls: a window.
 * Closing it runs its "onExit" action and, with "exit", ends the program. */
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
	private boolean exit = false;
	private String onExit = null;

	public ControlFrame() {
		super(new JFrame());
		((JFrame) getObject()).addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				control.call(onExit);
				if (exit) System.exit(0);
			}
		});
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("title")) ((JFrame) getObject()).setTitle((String) value);
		else if (property.equals("exit")) exit = Boolean.parseBoolean((String) value);
		else if (property.equals("onExit")) onExit = (String) value;
		else super.set(property, value);
	}
}
