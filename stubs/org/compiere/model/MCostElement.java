// Stand-in for the host.
package org.compiere.model;

import java.util.Properties;

public class MCostElement extends PO {
	public static final String Table_Name = "M_CostElement";
	public MCostElement(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public int getM_CostElement_ID() { return get_ID(); }
}
