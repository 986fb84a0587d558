// Stand-in for the host.
package org.compiere.model;

public interface I_M_Product {
	int getM_Product_ID();
	int getC_UOM_ID();
	int getC_TaxCategory_ID();
	int getM_AttributeSet_ID();
}
