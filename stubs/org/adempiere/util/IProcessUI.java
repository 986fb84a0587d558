// Stand-in for the host.
package org.adempiere.util;

public interface IProcessUI {
	void statusUpdate(String message);
}
