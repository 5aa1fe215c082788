/* Stand-in for the Open Source Physics library's OSPRuntime, written from what PartionedBox calls. */
package org.opensourcephysics.display;

public class OSPRuntime {
	public static boolean javaLookAndFeel = false;
	public static boolean appletMode = false;
}
