// Stand-in for the host.
package org.compiere.process;

public interface DocAction {
	String ACTION_Complete = "CO";
	String ACTION_Prepare = "PR";
	String STATUS_Completed = "CO";
	String STATUS_InProgress = "IP";
}
