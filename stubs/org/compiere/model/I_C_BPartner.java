// Stand-in for the host.
package org.compiere.model;

public interface I_C_BPartner {
	String Table_Name = "C_BPartner";
}
