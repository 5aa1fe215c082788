/* Stand-in for the EJS runtime's View, written from what PartionedBox calls. */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	ControlElement getElement(String name);

	void initialize();

	void update();

	void reset();
}
