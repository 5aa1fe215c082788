/* Stand-in for the EJS runtime's ControlLabel, written from what PartionedBoxView calls: a label. */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
	public ControlLabel() {
		super(new JLabel());
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("text")) ((JLabel) getObject()).setText((String) value);
		else super.set(property, value);
	}
}
