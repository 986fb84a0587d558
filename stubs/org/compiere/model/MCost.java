// Stand-in for the host.
package org.compiere.model;

import java.math.BigDecimal;
import java.util.List;
import java.util.Properties;

public class MCost extends PO {
	public static final String Table_Name = "M_Cost";
	private static final String[] KEYS = {"AD_Client_ID", "AD_Org_ID", "M_Product_ID", "M_CostType_ID", "C_AcctSchema_ID", "M_CostElement_ID", "M_AttributeSetInstance_ID"};
	public MCost(Properties ctx, int id, String trxName) { super(ctx, id, trxName); }
	public static MCost get(Properties ctx, int AD_Client_ID, int AD_Org_ID, int M_Product_ID, int M_CostType_ID, int C_AcctSchema_ID,
			int M_CostElement_ID, int M_AttributeSetInstance_ID, String trxName) {
		Object[] values = {AD_Client_ID, AD_Org_ID, M_Product_ID, M_CostType_ID, C_AcctSchema_ID, M_CostElement_ID, M_AttributeSetInstance_ID};
		List<MCost> list = new Query(ctx, Table_Name, String.join("=? AND ", KEYS) + "=?", trxName).setParameters(values).list();
		if (!list.isEmpty())
			return list.get(0);
		MCost cost = new MCost(ctx, 0, trxName);
		cost.setCurrentCostPrice(BigDecimal.ZERO);
		for (int i = 0; i < KEYS.length; i++)
			cost.set_Value(KEYS[i], values[i]);
		return cost;
	}
	public int getM_CostType_ID() { return get_ValueAsInt("M_CostType_ID"); }
	public int getC_AcctSchema_ID() { return get_ValueAsInt("C_AcctSchema_ID"); }
	public int getM_CostElement_ID() { return get_ValueAsInt("M_CostElement_ID"); }
	public BigDecimal getCurrentCostPrice() { return (BigDecimal) get_Value("CurrentCostPrice"); }
	public void setCurrentCostPrice(BigDecimal v) { set_Value("CurrentCostPrice", v); }
}
