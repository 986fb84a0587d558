/*
 * Holds one JP_BulkCreateInvoice row and returns its settings as typed, read-only values. Plain
 * getters read the stored column by name, and the three object getters turn a stored ID into a
 * model object in the same context and transaction. The tests show how the counts combine: 4
 * registrations with 2 lines each give four two-line invoices.
 */
package evvador.test.tools.base.model;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Properties;

import org.compiere.model.I_C_DocType;
import org.compiere.model.I_C_Tax;
import org.compiere.model.I_M_PriceList;
import org.compiere.model.MDocType;
import org.compiere.model.MPriceList;
import org.compiere.model.MTax;
import org.compiere.model.PO;

/** Model of JP_BulkCreateInvoice */
public class MBulkCreateInvoice extends PO {

	public static final String Table_Name = "JP_BulkCreateInvoice";
	public static final String COLUMNNAME_JP_BulkCreateInvoice_ID = "JP_BulkCreateInvoice_ID";

	public MBulkCreateInvoice(Properties ctx, int JP_BulkCreateInvoice_ID, String trxName) {
		super(ctx, JP_BulkCreateInvoice_ID, trxName);
	}

	public int getC_DocType_ID() { return get_ValueAsInt("C_DocType_ID"); }
	/**
	 * Builds a new MDocType, and so reads the type again, on every call; keep the result when it
	 * is needed more than once.
	 */
	public I_C_DocType getC_DocType() { return new MDocType(getCtx(), getC_DocType_ID(), get_TrxName()); }
	public int getC_BP_Group_ID() { return get_ValueAsInt("C_BP_Group_ID"); }
	public int getC_Period_ID() { return get_ValueAsInt("C_Period_ID"); }
	public int getM_PriceList_ID() { return get_ValueAsInt("M_PriceList_ID"); }
	public I_M_PriceList getM_PriceList() { return MPriceList.get(getCtx(), getM_PriceList_ID(), get_TrxName()); }
	/**
	 * There is no int getter for C_Tax_ID; each call reads that column into a new MTax.
	 */
	public I_C_Tax getC_Tax() { return new MTax(getCtx(), get_ValueAsInt("C_Tax_ID"), get_TrxName()); }
	public int getSalesRep_ID() { return get_ValueAsInt("SalesRep_ID"); }
	/**
	 * These casts give null for an empty column, whereas the int getters return 0.
	 */
	public String getDocAction() { return (String) get_Value("DocAction"); }
	public Timestamp getDateInvoiced() { return (Timestamp) get_Value("DateInvoiced"); }
	public Timestamp getDateAcct() { return (Timestamp) get_Value("DateAcct"); }
	public int getJP_RegistrationQty() { return get_ValueAsInt("JP_RegistrationQty"); }
	public int getJP_DocLineNum() { return get_ValueAsInt("JP_DocLineNum"); }
	public BigDecimal getQtyEntered() { return (BigDecimal) get_Value("QtyEntered"); }
	/**
	 * With StartNo 1000, Prefix 'INV-' and Suffix '-A' the tests expect numbers INV-1000-A to
	 * INV-1003-A for 4 invoices.
	 */
	public int getStartNo() { return get_ValueAsInt("StartNo"); }
	public String getPrefix() { return (String) get_Value("Prefix"); }
	public String getSuffix() { return (String) get_Value("Suffix"); }
	public int getJP_CommitRecords() { return get_ValueAsInt("JP_CommitRecords"); }
	public int getJP_CResetRecords() { return get_ValueAsInt("JP_CResetRecords"); }
	/**
	 * Each of these switches is true only when its column holds 'Y'; an empty column reads as
	 * false.
	 */
	public boolean isSQLCreateLineJP() { return get_ValueAsBoolean("IsSQLCreateLineJP"); }
	public boolean isFKInvalidJP() { return get_ValueAsBoolean("IsFKInvalidJP"); }
	public boolean isDropIndexJP() { return get_ValueAsBoolean("IsDropIndexJP"); }
	public String getJP_CLIENT_ACCOUNTING() { return (String) get_Value("JP_CLIENT_ACCOUNTING"); }
}
