// Stand-in for the host.
package org.compiere.process;

/**
 * getParameterAsInt throws on a null value, where the host returns 0.
 */
public class ProcessInfoParameter {
	private final String m_ParameterName;
	private final Object m_Parameter;
	public ProcessInfoParameter(String parameterName, Object parameter) { m_ParameterName = parameterName; m_Parameter = parameter; }
	public String getParameterName() { return m_ParameterName; }
	public int getParameterAsInt() { return m_Parameter instanceof Number n ? n.intValue() : Integer.parseInt(m_Parameter.toString()); }
}
