/* Stand-in for the Open Source Physics library's ResourceLoader, written from what PartionedBox calls. */
package org.opensourcephysics.tools;

public class ResourceLoader {
	/** The stand-in loads resources from the class path only: a search path adds nothing to it */
	public static void addSearchPath(String path) {
	}
}
