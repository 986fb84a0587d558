// Stand-in for the host.
package org.compiere.model;

import java.util.Properties;

public class MClientInfo extends PO {
	public static final String Table_Name = "AD_ClientInfo";
	public MClientInfo(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public static MClientInfo get(Properties ctx, int AD_Client_ID, String trxName) {
		// When no AD_ClientInfo row exists this stub throws IndexOutOfBoundsException, while
		// iDempiere's get returns null.
		return new Query(ctx, Table_Name, "AD_Client_ID=?", trxName).setParameters(AD_Client_ID).<MClientInfo>list().get(0);
	}
	public int getC_AcctSchema1_ID() { return get_ValueAsInt("C_AcctSchema1_ID"); }
	public MAcctSchema getC_AcctSchema1() { return MAcctSchema.get(getCtx(), getC_AcctSchema1_ID(), get_TrxName()); }
}
