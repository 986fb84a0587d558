// Stand-in for the host.
package org.compiere.model;

import java.util.List;
import java.util.Properties;

import org.compiere.util.CacheMgt;

public class MBPartner extends PO implements I_C_BPartner {
	public MBPartner(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public static MBPartner get(Properties ctx, int C_BPartner_ID) { return CacheMgt.get().get(MBPartner.class, ctx, C_BPartner_ID); }
	public int getC_BPartner_ID() { return get_ID(); }
	public String getPaymentRule() { return (String) get_Value("PaymentRule"); }
	public String getPaymentRulePO() { return (String) get_Value("PaymentRulePO"); }
	/**
	 * Ignores requery; iDempiere caches the locations unless requery is true.
	 */
	public MBPartnerLocation[] getLocations(boolean requery) {
		List<MBPartnerLocation> list = new Query(getCtx(), MBPartnerLocation.Table_Name, "C_BPartner_ID=? AND IsActive='Y'", get_TrxName()).setParameters(get_ID()).list();
		return list.toArray(new MBPartnerLocation[0]);
	}
}
