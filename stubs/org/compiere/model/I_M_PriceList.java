// Stand-in for the host.
package org.compiere.model;

public interface I_M_PriceList {
	boolean isTaxIncluded();
}
