// Stand-in for the host.
package org.compiere.model;

public class MClient {
	public static boolean isClientAccountingImmediate() { return "I".equals(MSysConfig.getValue("CLIENT_ACCOUNTING", "Q")); }
}
