// Stand-in for the host.
package org.compiere.model;

public interface I_C_DocType {
	boolean isSOTrx();
	boolean isDocNoControlled();
}
