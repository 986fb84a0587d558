// Stand-in for the host.
package org.adempiere.exceptions;

import java.sql.SQLException;

public class DBException extends RuntimeException {
	public DBException(SQLException e, String sql) { super(e.getMessage() + " [" + sql + "]", e); }
}
