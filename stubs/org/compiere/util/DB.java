// Stand-in for the host.
// PostgreSQL at the system property db.url; a named transaction is a connection where a failed statement rolls back to a savepoint.
package org.compiere.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.adempiere.exceptions.DBException;
import org.compiere.db.CConnection;
import org.compiere.model.MSysConfig;

/**
 * Keeps one connection per transaction name for the whole run, a null name meaning auto-commit,
 * and a failed statement throws DBException.
 */
public class DB {
	private static final Map<String, Connection> s_connections = new HashMap<>();

	public static synchronized Connection getConnection(String trxName) {
		return s_connections.computeIfAbsent(String.valueOf(trxName), name -> {
			Properties props = new Properties();
			props.setProperty("autosave", "always");
			props.setProperty("cleanupSavepoints", "true");
			String url = System.getProperty("db.url", "jdbc:postgresql://localhost:5432/test?user=postgres");
			try {
				Connection conn = DriverManager.getConnection(url, props);
				conn.setAutoCommit(trxName == null);
				return conn;
			} catch (SQLException e) { throw new DBException(e, url); }
		});
	}

	public static PreparedStatement prepareStatement(String sql, String trxName) {
		try { return getConnection(trxName).prepareStatement(sql); } catch (SQLException e) { throw new DBException(e, sql); }
	}

	private static PreparedStatement prepareStatement(String sql, String trxName, Object[] params) throws SQLException {
		PreparedStatement pstmt = prepareStatement(sql, trxName);
		for (int i = 0; i < params.length; i++)
			pstmt.setObject(i + 1, params[i]);
		return pstmt;
	}

	/**
	 * Throws DBException on failure, where the host's executeUpdate logs and returns -1.
	 */
	public static int executeUpdate(String sql, String trxName) { return executeUpdateEx(sql, new Object[0], trxName); }

	public static int executeUpdateEx(String sql, Object[] params, String trxName) {
		try (PreparedStatement pstmt = prepareStatement(sql, trxName, params)) {
			return pstmt.executeUpdate();
		} catch (SQLException e) { throw new DBException(e, sql); }
	}

	public static List<Object> getSQLColumnEx(String trxName, String sql, Object... params) {
		List<Object> list = new ArrayList<>();
		try (PreparedStatement pstmt = prepareStatement(sql, trxName, params)) {
			ResultSet rs = pstmt.executeQuery();
			while (rs.next())
				list.add(rs.getObject(1));
		} catch (SQLException e) { throw new DBException(e, sql); }
		return list;
	}

	public static int[] getIDsEx(String trxName, String sql, Object... params) { return getSQLColumnEx(trxName, sql, params).stream().mapToInt(id -> ((Number) id).intValue()).toArray(); }

	public static int getSQLValueEx(String trxName, String sql, Object... params) { int[] ids = getIDsEx(trxName, sql, params); return ids.length == 0 ? -1 : ids[0]; }

	/**
	 * Casts the first column to String, so a non-text column throws, unlike the host, which reads
	 * it as text.
	 */
	public static String getSQLValueStringEx(String trxName, String sql, Object... params) { List<Object> list = getSQLColumnEx(trxName, sql, params); return list.isEmpty() ? null : (String) list.get(0); }

	public static int getNextID(int AD_Client_ID, String TableName, String trxName) {
		if (MSysConfig.getBooleanValue(MSysConfig.SYSTEM_NATIVE_SEQUENCE, false))
			return CConnection.get().getDatabase().getNextID(TableName + "_SQ");
		return getSQLValueEx(null, "UPDATE AD_Sequence SET CurrentNext = CurrentNext + IncrementNo WHERE Name = ? AND IsTableID = 'Y' RETURNING CurrentNext - IncrementNo", TableName);
	}

	public static void commit(String trxName) throws SQLException { if (trxName != null) getConnection(trxName).commit(); }

	public static void rollback(String trxName) throws SQLException { if (trxName != null) getConnection(trxName).rollback(); }

	public static void close(ResultSet rs, Statement stmt) {
		try { if (rs != null) rs.close(); if (stmt != null) stmt.close(); } catch (SQLException e) { /* closed already */ }
	}
}
