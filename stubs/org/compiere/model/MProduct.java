// Stand-in for the host.
package org.compiere.model;

import java.util.Properties;

import org.compiere.util.CacheMgt;

public class MProduct extends PO implements I_M_Product {
	public static final String Table_Name = "M_Product";
	public MProduct(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public static MProduct get(Properties ctx, int M_Product_ID) { return CacheMgt.get().get(MProduct.class, ctx, M_Product_ID); }
	public int getM_Product_ID() { return get_ID(); }
	public int getC_UOM_ID() { return get_ValueAsInt("C_UOM_ID"); }
	public int getC_TaxCategory_ID() { return get_ValueAsInt("C_TaxCategory_ID"); }
	public int getM_AttributeSet_ID() { return get_ValueAsInt("M_AttributeSet_ID"); }
	public void setValue(String v) { set_Value("Value", v); }
	public void setName(String v) { set_Value("Name", v); }
	public void setDescription(String v) { set_Value("Description", v); }
}
