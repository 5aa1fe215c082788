/* Stand-in for the EJS runtime's ControlButton, written from what PartionedBoxView calls: a button
 * with a text or an image (a resource on the class path), and a small margin, that runs its action. */
package org.colos.ejs.library.control.swing;

import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
	public ControlButton() {
		super(new JButton());
		((JButton) getObject()).setMargin(new Insets(2, 2, 2, 2));
		((JButton) getObject()).addActionListener(event -> act(action));
	}

	@Override
	protected void set(String property, Object value) {
		JButton button = (JButton) getObject();
		if (property.equals("text")) button.setText((String) value);
		else if (property.equals("image")) button.setIcon(value == null ? null : new ImageIcon(getClass().getResource((String) value)));
		else super.set(property, value);
	}
}
