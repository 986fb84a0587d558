/*
 * Reads one JP_BulkCreateProduct row as typed values for copying a template product. The values
 * are the template ID, the number of copies, and the Prefix, StartNo and Suffix that build each
 * copy's Value. For 3 copies from 100 with 'T-' and '-X', the test expects T-100-X to T-102-X.
 */
package evvador.test.tools.base.model;

import java.util.Properties;

import org.compiere.model.PO;

/** Model of JP_BulkCreateProduct */
public class MBulkCreateProduct extends PO {

	public static final String Table_Name = "JP_BulkCreateProduct";

	public MBulkCreateProduct(Properties ctx, int JP_BulkCreateProduct_ID, String trxName) {
		super(ctx, JP_BulkCreateProduct_ID, trxName);
	}

	public String getName() { return (String) get_Value("Name"); }
	public int getM_Product_ID() { return get_ValueAsInt("M_Product_ID"); }
	public int getJP_RegistrationQty() { return get_ValueAsInt("JP_RegistrationQty"); }
	public int getStartNo() { return get_ValueAsInt("StartNo"); }
	public String getPrefix() { return (String) get_Value("Prefix"); }
	public String getSuffix() { return (String) get_Value("Suffix"); }
	public int getJP_CommitRecords() { return get_ValueAsInt("JP_CommitRecords"); }
	public int getJP_CResetRecords() { return get_ValueAsInt("JP_CResetRecords"); }
}
