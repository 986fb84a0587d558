// Stand-in for the host.
package org.compiere.model;

import java.sql.Timestamp;
import java.util.List;
import java.util.Properties;

import org.compiere.util.CacheMgt;

public class MPriceList extends PO implements I_M_PriceList {
	public static final String Table_Name = "M_PriceList";
	public MPriceList(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public static MPriceList get(Properties ctx, int M_PriceList_ID, String trxName) { return CacheMgt.get().get(MPriceList.class, ctx, M_PriceList_ID); }
	public boolean isTaxIncluded() { return get_ValueAsBoolean("IsTaxIncluded"); }
	/**
	 * Here a null date matches no version, so the result is null; iDempiere uses the current time
	 * instead.
	 */
	public MPriceListVersion getPriceListVersion(Timestamp valid) {
		List<MPriceListVersion> list = new Query(getCtx(), MPriceListVersion.Table_Name, "M_PriceList_ID=? AND IsActive='Y' AND ValidFrom<=?", get_TrxName())
			.setParameters(get_ID(), valid).setOrderBy("ValidFrom DESC").list();
		return list.isEmpty() ? null : list.get(0);
	}
}
