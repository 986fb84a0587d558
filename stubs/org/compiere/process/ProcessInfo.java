// Stand-in for the host.
package org.compiere.process;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps log lines as plain strings, not as the host's structured log entries.
 */
public class ProcessInfo {
	private final int m_Record_ID;
	private final ProcessInfoParameter[] m_parameter;
	private final List<String> m_logs = new ArrayList<>();
	private String m_Summary;
	private boolean m_Error;
	public ProcessInfo(int Record_ID, ProcessInfoParameter... parameter) { m_Record_ID = Record_ID; m_parameter = parameter; }
	public int getRecord_ID() { return m_Record_ID; }
	public ProcessInfoParameter[] getParameter() { return m_parameter; }
	public List<String> getLogs() { return m_logs; }
	public String getSummary() { return m_Summary; }
	public boolean isError() { return m_Error; }
	public void setSummary(String summary, boolean error) { m_Summary = summary; m_Error = error; }
}
