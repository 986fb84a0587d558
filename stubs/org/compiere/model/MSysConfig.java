// Stand-in for the host.
package org.compiere.model;

import java.util.Properties;

import org.compiere.util.DB;
import org.compiere.util.Env;

public class MSysConfig extends PO {
	public static final String Table_Name = "AD_SysConfig";
	public static final String SYSTEM_NATIVE_SEQUENCE = "SYSTEM_NATIVE_SEQUENCE";
	public MSysConfig(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public String getValue() { return (String) get_Value("Value"); }
	public void setValue(String v) { set_Value("Value", v); }
	/**
	 * This stub prefers the context client's row over client 0, while iDempiere's two-argument
	 * form reads only system-level values.
	 */
	public static String getValue(String Name, String defaultValue) {
		String value = DB.getSQLValueStringEx(null, "SELECT Value FROM AD_SysConfig WHERE Name = ? AND AD_Client_ID IN (0, ?) AND IsActive = 'Y' ORDER BY AD_Client_ID DESC",
			Name, Env.getAD_Client_ID(Env.getCtx()));
		return value == null ? defaultValue : value;
	}
	public static boolean getBooleanValue(String Name, boolean defaultValue) { return "Y".equals(getValue(Name, defaultValue ? "Y" : "N")); }
}
