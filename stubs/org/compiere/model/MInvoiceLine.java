// Stand-in for the host.
package org.compiere.model;

import java.math.BigDecimal;

public class MInvoiceLine extends PO {
	public static final String Table_Name = "C_InvoiceLine";
	/**
	 * iDempiere rejects an unsaved invoice; this stub accepts it and copies only its ID and org.
	 */
	public MInvoiceLine(MInvoice invoice) {
		super(invoice.getCtx(), 0, invoice.get_TrxName());
		set_Value("C_Invoice_ID", invoice.getC_Invoice_ID());
		setAD_Org_ID(invoice.getAD_Org_ID());
	}
	public void setLine(int v) { set_Value("Line", v); }
	public void setM_Product_ID(int v) { set_Value("M_Product_ID", v); }
	public void setC_UOM_ID(int v) { set_Value("C_UOM_ID", v); }
	public void setQtyEntered(BigDecimal v) { set_Value("QtyEntered", v); }
	public void setQtyInvoiced(BigDecimal v) { set_Value("QtyInvoiced", v); }
	public void setPriceEntered(BigDecimal v) { set_Value("PriceEntered", v); }
	public void setPriceActual(BigDecimal v) { set_Value("PriceActual", v); }
	public void setPriceList(BigDecimal v) { set_Value("PriceList", v); }
	public void setPriceLimit(BigDecimal v) { set_Value("PriceLimit", v); }
	public void setC_Tax_ID(int v) { set_Value("C_Tax_ID", v); }
}
