/* Stand-in for the EJS runtime's ControlTwoStateButton, written from what PartionedBoxView calls: a
 * button bound to a boolean variable. While it is true the button shows textOn/imageOn and runs
 * actionOn; while false textOff/imageOff and actionOff. */
package org.colos.ejs.library.control.swing;

import java.util.HashMap;
import java.util.Map;

public class ControlTwoStateButton extends ControlButton {
	private final Map<String, String> states = new HashMap<String, String>();
	private String state = "On";

	@Override
	protected void set(String property, Object value) {
		if (property.equals("variable")) state = (Boolean) value ? "On" : "Off";
		else if (property.endsWith("On") || property.endsWith("Off")) states.put(property, (String) value);
		else {
			super.set(property, value);
			return;
		}
		for (String shown : new String[] { "text", "image", "action" }) super.set(shown, states.get(shown + state));
	}
}
