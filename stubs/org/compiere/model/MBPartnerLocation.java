// Stand-in for the host.
package org.compiere.model;

import java.util.Properties;

public class MBPartnerLocation extends PO {
	public static final String Table_Name = "C_BPartner_Location";
	public MBPartnerLocation(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public int getC_BPartner_Location_ID() { return get_ID(); }
}
