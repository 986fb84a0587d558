// Stand-in for the host.
package org.compiere.model;

import java.util.List;
import java.util.Properties;

public class MSequence extends PO {
	public static final String Table_Name = "AD_Sequence";
	public MSequence(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public static MSequence get(Properties ctx, String tableName, String trxName) {
		// This stub matches the name case-sensitively, while iDempiere compares upper-cased names.
		List<MSequence> list = new Query(ctx, Table_Name, "Name=? AND IsTableID='Y'", trxName).setParameters(tableName).list();
		return list.isEmpty() ? null : list.get(0);
	}
	public void setCurrentNext(int v) { set_Value("CurrentNext", v); }
}
