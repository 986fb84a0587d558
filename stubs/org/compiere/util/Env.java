// Stand-in for the host.
package org.compiere.util;

import java.util.Properties;

import org.adempiere.util.IProcessUI;

/**
 * A non-numeric context value throws here; the host's getContextAsInt gives 0.
 */
public class Env {
	public static final String AD_CLIENT_ID = "#AD_Client_ID";
	public static final String AD_USER_ID = "#AD_User_ID";
	public static final String PROCESS_UI = "#ProcessUI";
	private static final Properties s_ctx = new Properties();
	public static Properties getCtx() { return s_ctx; }
	public static int getContextAsInt(Properties ctx, String context) { return Integer.parseInt(ctx.getProperty(context, "0")); }
	public static int getAD_Client_ID(Properties ctx) { return getContextAsInt(ctx, AD_CLIENT_ID); }
	public static IProcessUI getProcessUI(Properties ctx) { return (IProcessUI) ctx.get(PROCESS_UI); }
}
