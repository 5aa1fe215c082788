/* Stand-in for the EJS runtime's ExternalApp, written from what PartionedBox calls: the external
 * applications connected to a model. None is connected to this model. */
package org.colos.ejs.library.external;

public class ExternalApp {
	/** Resets the initial conditions of the connected applications: there are none */
	public void resetIC() {
	}
}
