// Stand-in for the host.
package org.compiere.model;

import java.util.Properties;

public class MDocType extends PO implements I_C_DocType {
	public static final String Table_Name = "C_DocType";
	public MDocType(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public boolean isSOTrx() { return get_ValueAsBoolean("IsSOTrx"); }
	public boolean isDocNoControlled() { return get_ValueAsBoolean("IsDocNoControlled"); }
}
