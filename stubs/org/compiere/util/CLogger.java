// Stand-in for the host.
package org.compiere.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * saveError here only logs, storing nothing.
 */
public class CLogger extends Logger {
	private CLogger(String name) { super(name, null); setParent(Logger.getLogger("")); }
	public static CLogger getCLogger(Class<?> clazz) { return new CLogger(clazz.getName()); }
	public boolean saveError(String AD_Message, Exception ex) { log(Level.SEVERE, AD_Message, ex); return true; }
}
