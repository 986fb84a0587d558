// Stand-in for the host.
package org.compiere.model;

import java.sql.Timestamp;
import java.util.Properties;

import org.compiere.process.DocAction;
import org.compiere.util.DB;

public class MInvoice extends PO implements DocAction {
	public static final String Table_Name = "C_Invoice";
	public MInvoice(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public int getC_Invoice_ID() { return get_ID(); }
	public String getDocumentNo() { return (String) get_Value("DocumentNo"); }
	public void setDocumentNo(String v) { set_Value("DocumentNo", v); }
	public void setC_DocTypeTarget_ID(int v) { set_Value("C_DocTypeTarget_ID", v); }
	public void setC_DocType_ID(int v) { set_Value("C_DocType_ID", v); }
	public boolean isSOTrx() { return get_ValueAsBoolean("IsSOTrx"); }
	public void setIsSOTrx(boolean v) { set_Value("IsSOTrx", v); }
	public void setM_PriceList_ID(int v) { set_Value("M_PriceList_ID", v); }
	public void setIsTaxIncluded(boolean v) { set_Value("IsTaxIncluded", v); }
	public void setSalesRep_ID(int v) { set_Value("SalesRep_ID", v); }
	public void setDocAction(String v) { set_Value("DocAction", v); }
	public void setDateInvoiced(Timestamp v) { set_Value("DateInvoiced", v); }
	public void setDateAcct(Timestamp v) { set_Value("DateAcct", v); }
	public void setC_BPartner_ID(int v) { set_Value("C_BPartner_ID", v); }
	public void setPaymentRule(String v) { set_Value("PaymentRule", v); }
	public int getC_BPartner_Location_ID() { return get_ValueAsInt("C_BPartner_Location_ID"); }
	public void setC_BPartner_Location_ID(int v) { set_Value("C_BPartner_Location_ID", v); }
	public String getDocStatus() { return (String) get_Value("DocStatus"); }

	// A type that controls numbering numbers a new invoice that has none
	protected void beforeSave(boolean newRecord) {
		if (newRecord && getDocumentNo() == null)
			setDocumentNo(DB.getSQLValueStringEx(null, "UPDATE AD_Sequence s SET CurrentNext = s.CurrentNext + s.IncrementNo FROM C_DocType d"
				+ " WHERE d.C_DocType_ID = ? AND d.IsDocNoControlled = 'Y' AND s.AD_Sequence_ID = d.DocNoSequence_ID"
				+ " RETURNING COALESCE(s.Prefix, '') || (s.CurrentNext - s.IncrementNo)", get_ValueAsInt("C_DocType_ID")));
	}

	/**
	 * iDempiere's processIt runs the document engine's prepare and complete steps. This stub only
	 * sets DocStatus (and Processed for Complete) and saves; for any other action DocStatus is
	 * left unchanged.
	 */
	public boolean processIt(String action) {
		if (ACTION_Complete.equals(action)) {
			set_Value("DocStatus", STATUS_Completed);
			set_Value("Processed", true);
		} else if (ACTION_Prepare.equals(action))
			set_Value("DocStatus", STATUS_InProgress);
		return save(get_TrxName());
	}
}
