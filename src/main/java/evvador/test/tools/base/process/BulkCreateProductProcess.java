/*
 * Creates a run of new products from a template product named on a bulk-create record, giving each
 * a copy of the template's active prices and its standard material cost. prepare takes the record
 * ID from the parameter or from the record the process runs on. doIt loads that record and reads
 * the template's prices and cost once. It then loops over the number range, building each Value
 * and Name from the prefix, the number and the suffix. It saves each product with its copies,
 * commits and clears caches at set intervals, and returns the start and end times.
 */
package evvador.test.tools.base.process;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import evvador.test.tools.base.model.MBulkCreateProduct;

import org.adempiere.util.IProcessUI;
import org.compiere.model.MAcctSchema;
import org.compiere.model.MClientInfo;
import org.compiere.model.MCost;
import org.compiere.model.MCostElement;
import org.compiere.model.MProduct;
import org.compiere.model.MProductPrice;
import org.compiere.model.PO;
import org.compiere.model.Query;
import org.compiere.process.ProcessInfoParameter;
import org.compiere.process.SvrProcess;
import org.compiere.util.CacheMgt;
import org.compiere.util.Env;
import org.compiere.util.Util;

public class BulkCreateProductProcess extends SvrProcess
{

	private int p_JP_BulkCreateProduct_ID = 0;
	private int Record_ID = 0;

	private MBulkCreateProduct		m_BulkCreateProduct = null;
	private MProduct				copyProduct = null;
	private List<MProductPrice> 	copyList_ProductPrice;
	private MCost					copyCost = null;

	@Override
	protected void prepare() {
		Record_ID = getRecord_ID();
        ProcessInfoParameter[] para = getParameter();
        for (int i = 0; i < para.length; i++){
            String name = para[i].getParameterName();
            if (name.equals("JP_BulkCreateProduct_ID")){
            	p_JP_BulkCreateProduct_ID = para[i].getParameterAsInt();
            }else{
                log.log(Level.SEVERE, "Unknown Parameter: " + name);
            }
        }//for
	}

	@Override
	protected String doIt() throws Exception
	{
		/** Set Date Format **/
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat dayTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate = new Date();


		// The parameter wins; the process's own record is used only when the parameter is 0 and
		// that record is not 0.
		if(p_JP_BulkCreateProduct_ID == 0 && Record_ID != 0)
		{
			m_BulkCreateProduct = new MBulkCreateProduct (getCtx(), Record_ID,get_TrxName());
		}else{
			m_BulkCreateProduct = new MBulkCreateProduct (getCtx(), p_JP_BulkCreateProduct_ID,get_TrxName());
		}

		copyProduct =  MProduct.get(getCtx(), m_BulkCreateProduct.getM_Product_ID());

		//copyList_ProductPrice
		int[] M_ProductPrice_IDs = PO.getAllIDs("M_ProductPrice", "AD_Client_ID="+getAD_Client_ID() + " AND M_Product_ID =" + copyProduct.getM_Product_ID(),get_TrxName());
		StringBuilder whereClause = null;
		// The IN list is built only when the template has price rows; for IDs 101 and 102 it reads
		// "M_ProductPrice_ID IN (101,102)", and inactive rows are then filtered out.
		if(M_ProductPrice_IDs != null && M_ProductPrice_IDs.length > 0)
		{
			whereClause = new StringBuilder("IsActive='Y' AND AD_Client_ID=");
			whereClause.append(getAD_Client_ID()).append(" AND M_ProductPrice_ID IN (");

			for(int i = 0; i < M_ProductPrice_IDs.length; i++){

				// A comma goes before every ID except the first, so the list has no leading or
				// trailing comma.
				if( i == 0)
				{
					whereClause.append(M_ProductPrice_IDs[i]);
				}else{
					whereClause.append(",").append(M_ProductPrice_IDs[i]);
				}
			}
			whereClause.append(")");
		}

		// no prices on the template product: copy none
		copyList_ProductPrice = whereClause == null ? null : new Query(getCtx(),"M_ProductPrice", whereClause.toString(), null).list();

		//copyCost
		MCostElement[] costElements = getMaterialStandardCostElements(getCtx());
		MClientInfo clientInfo = MClientInfo.get(getCtx(), getAD_Client_ID(), get_TrxName());
		MAcctSchema acctSchema = MAcctSchema.get(getCtx(), clientInfo.getC_AcctSchema1_ID(), get_TrxName());
		// Only the first Standard/Material cost element is used, ordered by organization, and it
		// is read for the primary accounting schema's cost type; with no such element, no cost is
		// copied.
		copyCost = costElements.length == 0 ? null : MCost.get(getCtx(), getAD_Client_ID(), 0,  copyProduct.getM_Product_ID(),
				clientInfo.getC_AcctSchema1().getM_CostType_ID(),
				acctSchema.getC_AcctSchema_ID(),
				costElements[0].getM_CostElement_ID(), 0, get_TrxName());

		MProduct product = null;
		int startNo = m_BulkCreateProduct.getStartNo();
		int RegistrationQty = m_BulkCreateProduct.getJP_RegistrationQty();
		// finishNo is exclusive, so with startNo 1 and quantity 3 the loop makes numbers 1, 2 and
		// 3.
		int finishNo = startNo + RegistrationQty;
		String prefix = m_BulkCreateProduct.getPrefix();
		boolean isPrefixEmpty = Util.isEmpty(prefix);
		String suffix = m_BulkCreateProduct.getSuffix();
		boolean isSuffixEmpty = Util.isEmpty(suffix);
		String nameValue = null;
		IProcessUI processMonitor = Env.getProcessUI(getCtx());
        int countCache = 0;
		for(int i = startNo; i < finishNo; i++)
		{
			// With prefix "A", suffix "X" and i = 5, Value and Name become "A5X"; an empty part is
			// simply left out.
			if(isPrefixEmpty && isSuffixEmpty)
			{
				nameValue = String.valueOf(i);
			}else if(isPrefixEmpty){
				nameValue = String.valueOf(i) + suffix;
			}else if(isSuffixEmpty){
				nameValue = prefix + String.valueOf(i);
			}else {
				nameValue = prefix + String.valueOf(i) + suffix;
			}

			if (processMonitor != null)
				processMonitor.statusUpdate(nameValue);

			product = new MProduct(getCtx(), 0, get_TrxName());
			// All template columns are copied first; organization, Value, Name and Description are
			// then overwritten, so the template's description is replaced by the bulk record's
			// name.
			PO.copyValues(copyProduct, product);
			product.setAD_Org_ID(m_BulkCreateProduct.getAD_Org_ID());
			product.setValue(nameValue);
			product.setName(nameValue);
			product.setDescription(m_BulkCreateProduct.getName());
			product.saveEx(get_TrxName());

			if(copyList_ProductPrice != null){
				for(MProductPrice copyPrice : copyList_ProductPrice)
				{
					MProductPrice pp = new MProductPrice (getCtx(), 0,get_TrxName());
					PO.copyValues(copyPrice, pp);
					// Each copied price keeps the template's price list version and values and
					// only changes which product it belongs to.
					pp.setM_Product_ID(product.getM_Product_ID());
					pp.saveEx(get_TrxName());
				}
			}

			if(copyCost != null){
				// The cost row for the new product is looked up with the template's cost type,
				// schema and element, and only its current cost price is set from the template.
				MCost cost = MCost.get(getCtx(), getAD_Client_ID(), 0,  product.getM_Product_ID(),
						copyCost.getM_CostType_ID(), copyCost.getC_AcctSchema_ID(), copyCost.getM_CostElement_ID(), 0, get_TrxName());
				cost.setCurrentCostPrice(copyCost.getCurrentCostPrice());
				cost.saveEx(get_TrxName());
			}

			// A setting of 0 commits after every product; otherwise the test uses the product
			// number, not a count, so with start 1 and interval 100 the commits come at 100, 200
			// and so on.
			if(m_BulkCreateProduct.getJP_CommitRecords() == 0 || i % m_BulkCreateProduct.getJP_CommitRecords() == 0)
			{
				commitEx();
			}

            // Uses the same number-based rule as the commits; each reset is logged with the name,
            // the time and how many entries were cleared.
            if(m_BulkCreateProduct.getJP_CResetRecords() == 0 || i % m_BulkCreateProduct.getJP_CResetRecords() == 0)
            {
                countCache = CacheMgt.get().reset();
	 	    	addLog(nameValue + " - " + timeFormat.format(new Date()) + " - " + "Cache reset #" +countCache);
            }
		}

		return "OK: " + dayTimeFormat.format(startDate)  +" -> " + dayTimeFormat.format(new Date());
	}

    private static MCostElement[] getMaterialStandardCostElements(Properties ctx)
    {
        // Reads the client from the context, and the org ordering decides which element the caller
        // takes as element zero.
        final String whereClause = "AD_Client_ID=? AND CostingMethod='S' AND CostElementType='M'";
        List<MCostElement> list = new Query(ctx, MCostElement.Table_Name, whereClause, null)
        .setParameters(new Object[]{Env.getAD_Client_ID(ctx)})
        .setOrderBy(MCostElement.COLUMNNAME_AD_Org_ID)
        .list();

        return list.toArray(new MCostElement[list.size()]);
    }
}
