/* Stand-in for the EJS runtime's ControlParsedNumberField, written from what PartionedBoxView calls:
 * a field that shows its variable in its format. Enter stores the number typed into the variable,
 * then runs the field's action; text that is not a number shows the variable again. */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
	private DecimalFormat format = new DecimalFormat();
	private Object value = null;

	public ControlParsedNumberField() {
		super(new JTextField());
		((JTextField) getObject()).addActionListener(event -> {
			try {
				control.variableChanged(linked.get("variable"), format.parse(((JTextField) getObject()).getText()));
				act(action);
			} catch (ParseException e) {
				set("variable", value);
			}
		});
	}

	@Override
	protected void set(String property, Object value) {
		JTextField field = (JTextField) getObject();
		if (property.equals("variable")) {
			this.value = value;
			field.setText(format.format(value));
		}
		else if (property.equals("format")) format = new DecimalFormat((String) value);
		else if (property.equals("editable")) field.setEditable(Boolean.parseBoolean(value.toString()));
		else super.set(property, value);
	}
}
