// Stand-in for the host.
package org.compiere.process;

import java.util.Properties;
import java.util.logging.Level;

import org.compiere.util.CLogger;
import org.compiere.util.DB;
import org.compiere.util.Env;

public abstract class SvrProcess {
	protected CLogger log = CLogger.getCLogger(getClass());
	private Properties m_ctx;
	private ProcessInfo m_pi;
	private String m_trxName;

	/**
	 * Unlike iDempiere, this stub neither opens its own transaction when trxName is null nor marks
	 * the run as processing in AD_PInstance.
	 */
	public final boolean startProcess(Properties ctx, ProcessInfo pi, String trxName) {
		m_ctx = ctx;
		m_pi = pi;
		m_trxName = trxName;
		try {
			prepare();
			String summary = doIt();
			commitEx();
			pi.setSummary(summary, false);
		} catch (Throwable e) {
			log.log(Level.SEVERE, "startProcess", e);
			try { DB.rollback(trxName); } catch (Exception ex) { log.log(Level.SEVERE, "rollback", ex); }
			pi.setSummary(e.getLocalizedMessage(), true);
		}
		return !pi.isError();
	}

	protected abstract void prepare();
	protected abstract String doIt() throws Exception;
	public Properties getCtx() { return m_ctx; }
	public String get_TrxName() { return m_trxName; }
	protected int getRecord_ID() { return m_pi.getRecord_ID(); }
	protected ProcessInfoParameter[] getParameter() { return m_pi.getParameter(); }
	protected int getAD_Client_ID() { return Env.getAD_Client_ID(m_ctx); }
	protected int getAD_User_ID() { return Env.getContextAsInt(m_ctx, Env.AD_USER_ID); }
	public void addLog(String msg) { m_pi.getLogs().add(msg); }
	public void commitEx() throws java.sql.SQLException { DB.commit(m_trxName); }
}
