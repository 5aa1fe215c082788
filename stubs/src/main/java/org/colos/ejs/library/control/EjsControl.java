/* Stand-in for the EJS runtime's EjsControl, written from what PartionedBoxView calls: the view's
 * elements, the variables it shows, and the actions that its strings name ("_model.m()" calls
 * method m of the target "_model"; an unprefixed one is a method of this view). */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
	private final Simulation simulation;
	/** The window that the parent frame takes the place of: it is never shown */
	final String replacedWindow;
	private final Map<String, Object> targets = new HashMap<String, Object>();
	private final Map<String, Object> values = new HashMap<String, Object>();
	private final Map<String, String> listeners = new HashMap<String, String>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private boolean updateSimulation = true;

	public EjsControl(Simulation simulation, String replacedWindow, Frame parentFrame) {
		this.simulation = simulation;
		this.replacedWindow = replacedWindow;
	}

	/** Reads one variable back into the model */
	public abstract void read(String variable);

	/** Sets the values of all the variables from the model */
	public abstract void propagateValues();

	public void addTarget(String name, Object target) { targets.put(name, target); }

	public void addListener(String variable, String action) { listeners.put(variable, action); }

	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	/** The stand-in loads its images from the class path */
	public void setUserCodebase(URL codebase) {
	}

	/** The elements offer no menu entries in this stand-in */
	public void addElementsMenuEntries() {
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		element.name = name;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	public void setValue(String variable, Object value) { values.put(variable, value); }

	Object getValue(String variable) { return values.get(variable); }

	public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }

	public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }

	/** An element changed a variable: store it and run the variable's listener */
	public void variableChanged(String variable, Object value) {
		values.put(variable, value);
		call(listeners.get(variable));
	}

	public void initialize() {
		resetTraces();
		update();
	}

	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) element.update();
	}

	public void reset() {
		resetTraces();
	}

	public void resetTraces() {
		for (ControlElement element : elements.values()) element.reset();
	}

	public void apply(String variable) {
		read(variable);
	}

	public void updateAfterModelAction() {
		if (updateSimulation) simulation.getModel().update();
		update();
	}

	/** Runs an action such as "_model.m()", "apply(\"n\")" or "%_model.m()%" and returns its result */
	public Object call(String action) {
		if (action == null) return null;
		action = action.replace("%", "");
		int open = action.indexOf('('), dot = action.lastIndexOf('.', open);
		Object target = dot < 0 ? this : targets.get(action.substring(0, dot));
		String method = action.substring(dot + 1, open);
		String argument = action.substring(open + 1, action.lastIndexOf(')')).replace("\"", "");
		try {
			if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
			return target.getClass().getMethod(method, String.class).invoke(target, argument);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(action, e);
		}
	}
}
