/* Stand-in for the EJS runtime's ControlPanel, written from what PartionedBoxView calls: a panel. */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	public ControlPanel() {
		super(new JPanel());
	}
}
