// Stand-in for the host.
package org.compiere.model;

import java.util.List;
import java.util.Properties;

public class MPriceListVersion extends PO {
	public static final String Table_Name = "M_PriceList_Version";
	public MPriceListVersion(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	/**
	 * Ignores refresh; iDempiere caches prices until refresh is true.
	 */
	public MProductPrice[] getProductPrice(boolean refresh) {
		List<MProductPrice> list = new Query(getCtx(), MProductPrice.Table_Name, "M_PriceList_Version_ID=? AND IsActive='Y'", get_TrxName())
			.setParameters(get_ID()).setOrderBy("M_Product_ID").list();
		return list.toArray(new MProductPrice[0]);
	}
}
