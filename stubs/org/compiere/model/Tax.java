// Stand-in for the host.
package org.compiere.model;

import java.sql.Timestamp;
import java.util.Properties;

import org.compiere.util.DB;

/**
 * Weighs only the product and bill date; the host also weighs the locations.
 */
public class Tax {
	public static int get(Properties ctx, int M_Product_ID, int C_Charge_ID, Timestamp billDate, Timestamp shipDate, int AD_Org_ID, int M_Warehouse_ID,
			int billC_BPartner_Location_ID, int shipC_BPartner_Location_ID, boolean IsSOTrx, String trxName) {
		return DB.getSQLValueEx(trxName, "SELECT t.C_Tax_ID FROM C_Tax t JOIN M_Product p ON p.C_TaxCategory_ID = t.C_TaxCategory_ID"
			+ " WHERE p.M_Product_ID = ? AND t.IsActive = 'Y' AND t.ValidFrom <= ? ORDER BY t.ValidFrom DESC, t.C_Tax_ID", M_Product_ID, billDate);
	}
}
