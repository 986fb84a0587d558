// Stand-in for the host.
package org.compiere.model;

import java.util.Properties;

public class MTax extends PO implements I_C_Tax {
	public static final String Table_Name = "C_Tax";
	public MTax(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public int getC_Tax_ID() { return get_ID(); }
	public int getC_TaxCategory_ID() { return get_ValueAsInt("C_TaxCategory_ID"); }
}
