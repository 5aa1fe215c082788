/* Stand-in for the Open Source Physics library's ResourceLoader, written from what PartionedBox calls. */
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String>();

	public static void addSearchPath(String path) {
		searchPaths.add(path);
	}
}
