// Stand-in for the host.
package org.compiere.model;

import java.sql.Timestamp;
import java.util.Properties;

import org.compiere.util.CacheMgt;

public class MPeriod extends PO {
	public static final String Table_Name = "C_Period";
	public MPeriod(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public static MPeriod get(Properties ctx, int C_Period_ID) { return CacheMgt.get().get(MPeriod.class, ctx, C_Period_ID); }
	public Timestamp getStartDate() { return (Timestamp) get_Value("StartDate"); }
	public Timestamp getEndDate() { return (Timestamp) get_Value("EndDate"); }
}
