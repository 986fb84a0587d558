// Stand-in for the host.
// A generic record: the row of the model's Table_Name with the key TableName_ID.
package org.compiere.model;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Level;

import org.adempiere.exceptions.DBException;
import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Env;

public class PO {
	public static final String COLUMNNAME_AD_Org_ID = "AD_Org_ID";
	protected CLogger log = CLogger.getCLogger(getClass());
	private final Properties p_ctx;
	private final String m_tableName;
	private final Map<String, Object> m_values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private String m_trxName;
	private boolean m_new;

	/**
	 * For ID 0 this stub sets only AD_Client_ID, whereas iDempiere's PO also fills standard
	 * defaults such as IsActive, AD_Org_ID and the created and updated columns.
	 */
	public PO(Properties ctx, int ID, String trxName) {
		p_ctx = ctx;
		m_trxName = trxName;
		try { m_tableName = (String) getClass().getField("Table_Name").get(null); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
		m_new = ID == 0;
		if (m_new) {
			set_Value("AD_Client_ID", Env.getAD_Client_ID(ctx));
			return;
		}
		String sql = "SELECT * FROM " + m_tableName + " WHERE " + get_KeyColumn() + "=?";
		try (PreparedStatement pstmt = DB.prepareStatement(sql, trxName)) {
			pstmt.setInt(1, ID);
			ResultSet rs = pstmt.executeQuery();
			if (!rs.next())
				throw new IllegalArgumentException("No " + m_tableName + " " + ID);
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
				m_values.put(rs.getMetaData().getColumnName(i), rs.getObject(i));
		} catch (SQLException e) { throw new DBException(e, sql); }
	}

	public static <T extends PO> T newInstance(Class<T> clazz, Properties ctx, int ID, String trxName) {
		try { return clazz.getConstructor(Properties.class, int.class, String.class).newInstance(ctx, ID, trxName); }
		catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}

	public String get_KeyColumn() { return m_tableName + "_ID"; }
	public Properties getCtx() { return p_ctx; }
	public String get_TrxName() { return m_trxName; }
	public int get_ID() { return get_ValueAsInt(get_KeyColumn()); }
	public Object get_Value(String columnName) { return m_values.get(columnName); }
	public int get_ValueAsInt(String columnName) { Object value = get_Value(columnName); return value == null ? 0 : ((Number) value).intValue(); }
	public boolean get_ValueAsBoolean(String columnName) { return "Y".equals(get_Value(columnName)); }
	public void set_Value(String columnName, Object value) { m_values.put(columnName, value instanceof Boolean b ? (b ? "Y" : "N") : value); }
	public int getAD_Client_ID() { return get_ValueAsInt("AD_Client_ID"); }
	public int getAD_Org_ID() { return get_ValueAsInt(COLUMNNAME_AD_Org_ID); }
	public void setAD_Org_ID(int v) { set_Value(COLUMNNAME_AD_Org_ID, v); }

	/**
	 * iDempiere's beforeSave returns a boolean that can stop the save; here it is void and cannot.
	 */
	protected void beforeSave(boolean newRecord) {}

	/**
	 * Unlike iDempiere, this stub calls no afterSave and writes every held column, not only the
	 * changed ones.
	 */
	public void saveEx(String trxName) {
		m_trxName = trxName;
		beforeSave(m_new);
		if (m_new && get_ID() == 0)
			set_Value(get_KeyColumn(), DB.getNextID(getAD_Client_ID(), m_tableName, trxName));
		List<String> columns = new ArrayList<>(m_values.keySet());
		List<Object> params = new ArrayList<>(m_values.values());
		String sql = "UPDATE " + m_tableName + " SET " + String.join("=?,", columns) + "=? WHERE " + get_KeyColumn() + "=?";
		if (m_new)
			sql = "INSERT INTO " + m_tableName + " (" + String.join(",", columns) + ") VALUES (" + "?,".repeat(columns.size() - 1) + "?)";
		else
			params.add(get_ID());
		DB.executeUpdateEx(sql, params.toArray(), trxName);
		m_new = false;
	}

	public boolean save(String trxName) {
		try { saveEx(trxName); return true; }
		catch (RuntimeException e) { log.log(Level.WARNING, e.getMessage()); return false; }
	}

	public static int[] getAllIDs(String TableName, String WhereClause, String trxName) {
		return DB.getIDsEx(trxName, "SELECT " + TableName + "_ID FROM " + TableName + " WHERE " + WhereClause + " ORDER BY 1");
	}

	/** Copies all values but the key, the UUID and the created / updated stamps. */
	public static void copyValues(PO from, PO to) {
		from.m_values.forEach((column, value) -> {
			if (!List.of(to.get_KeyColumn(), to.m_tableName + "_UU", "Created", "Updated").stream().anyMatch(column::equalsIgnoreCase))
				to.m_values.put(column, value);
		});
	}
}
