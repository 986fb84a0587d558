// Stand-in for the host.
package org.compiere.model;

import java.util.Properties;

import org.compiere.util.CacheMgt;

public class MAcctSchema extends PO {
	public static final String Table_Name = "C_AcctSchema";
	public MAcctSchema(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public static MAcctSchema get(Properties ctx, int C_AcctSchema_ID, String trxName) { return CacheMgt.get().get(MAcctSchema.class, ctx, C_AcctSchema_ID); }
	public int getC_AcctSchema_ID() { return get_ID(); }
	public int getM_CostType_ID() { return get_ValueAsInt("M_CostType_ID"); }
}
