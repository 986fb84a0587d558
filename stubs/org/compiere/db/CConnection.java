// Stand-in for the host.
package org.compiere.db;

import org.compiere.util.DB;

public class CConnection {
	private static final CConnection s_cc = new CConnection();
	public static CConnection get() { return s_cc; }
	/**
	 * Returns this connection itself, whereas iDempiere returns a database adapter.
	 */
	public CConnection getDatabase() { return this; }
	public int getNextID(String sequenceName) { return DB.getSQLValueEx(null, "SELECT nextval(?::regclass)", sequenceName); }
}
