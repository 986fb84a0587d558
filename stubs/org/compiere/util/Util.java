// Stand-in for the host.
package org.compiere.util;

public class Util {
	public static boolean isEmpty(String str) { return str == null || str.trim().isEmpty(); }
}
