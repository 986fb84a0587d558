// Stand-in for the host.
package org.compiere.model;

import java.math.BigDecimal;
import java.util.Properties;

public class MProductPrice extends PO {
	public static final String Table_Name = "M_ProductPrice";
	public MProductPrice(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public int getM_Product_ID() { return get_ValueAsInt("M_Product_ID"); }
	public void setM_Product_ID(int v) { set_Value("M_Product_ID", v); }
	public I_M_Product getM_Product() { return MProduct.get(getCtx(), getM_Product_ID()); }
	public BigDecimal getPriceStd() { return (BigDecimal) get_Value("PriceStd"); }
	public BigDecimal getPriceList() { return (BigDecimal) get_Value("PriceList"); }
	public BigDecimal getPriceLimit() { return (BigDecimal) get_Value("PriceLimit"); }
}
