// Stand-in for the host.
package org.compiere.model;

public interface I_C_Tax {
	int getC_Tax_ID();
	int getC_TaxCategory_ID();
}
