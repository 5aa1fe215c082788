/* Stand-in for the EJS runtime's ControlElement, written from what PartionedBoxView calls: an element
 * of the view. A property set to a variable ("variable", "x", "y") or to "%_model.m()%" takes that
 * value again at each update of the view. */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.border.EtchedBorder;

public abstract class ControlElement {
	protected EjsControl control = null;
	protected String name = null, action = null;
	protected final Map<String, String> linked = new HashMap<String, String>();
	private final Object object;
	private String position = null, secondAction = null;

	protected ControlElement(Object object) {
		this.object = object;
	}

	public Object getObject() { return object; }

	public ControlElement setProperty(String property, String value) {
		if (value.startsWith("%") || property.equals("variable") || property.equals("x") || property.equals("y")) {
			linked.put(property, value);
		} else {
			set(property, value);
		}
		return this;
	}

	protected void update() {
		for (Map.Entry<String, String> link : linked.entrySet()) {
			Object value = link.getValue().startsWith("%") ? control.call(link.getValue()) : control.getValue(link.getValue());
			if (value != null) set(link.getKey(), value);
		}
	}

	/** Resets what the element has gathered */
	protected void reset() {
	}

	/** Runs an action of the element, then its second action */
	protected void act(String action) {
		control.call(action);
		control.call(secondAction);
	}

	protected void set(String property, Object value) {
		Component component = (Component) object;
		String text = String.valueOf(value);
		String[] numbers = text.split(",");
		switch (property) {
		case "parent":
			Container container = container(control.getElement(text).getObject());
			container.add(component, position);
			container.revalidate();
			break;
		case "position":
			position = Character.toUpperCase(text.charAt(0)) + text.substring(1);
			break;
		case "layout":
			String[] flow = text.toLowerCase().split("[:,]");
			container(object).setLayout(flow[0].equals("border") ? new BorderLayout() : new FlowLayout(
					flow[1].equals("left") ? FlowLayout.LEFT : FlowLayout.CENTER, Integer.parseInt(flow[2]), Integer.parseInt(flow[3])));
			break;
		case "size":
			Dimension size = new Dimension(Integer.parseInt(numbers[0].trim()), Integer.parseInt(numbers[1].trim()));
			if (component instanceof Window) component.setSize(size);
			else component.setPreferredSize(size);
			break;
		case "location":
			component.setLocation(Integer.parseInt(numbers[0].trim()), Integer.parseInt(numbers[1].trim()));
			break;
		case "visible":
			component.setVisible(Boolean.parseBoolean(text) && !name.equals(control.replacedWindow));
			break;
		case "background":
			try {
				component.setBackground((Color) Color.class.getField(text).get(null));
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(text, e);
			}
			break;
		case "tooltip":
			((JComponent) component).setToolTipText(text);
			break;
		case "borderType":
			((JComponent) component).setBorder(BorderFactory.createEtchedBorder(text.startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED));
			break;
		case "action":
			action = (String) value;
			break;
		case "_ejs_SecondAction_":
			secondAction = text;
			break;
		default: // a property this stand-in has no use for, such as "waitForReset"
		}
	}

	/** Where the children of a window or a panel go */
	private static Container container(Object object) {
		return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
	}
}
