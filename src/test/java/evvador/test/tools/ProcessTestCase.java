/*
 * Gives the process tests a fixed start: before each test it sets client 11 and user 100, clears
 * the caches and rebuilds the public schema from the two SQL scripts. Processes run in the shared
 * transaction TRX, while sql and column work outside any transaction.
 */
package evvador.test.tools;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.compiere.process.ProcessInfo;
import org.compiere.process.ProcessInfoParameter;
import org.compiere.process.SvrProcess;
import org.compiere.util.CacheMgt;
import org.compiere.util.DB;
import org.compiere.util.Env;
import org.junit.jupiter.api.BeforeEach;

public abstract class ProcessTestCase {

	protected static final String TRX = "test";

	@BeforeEach
	void loadDemoClient() throws Exception {
		Env.getCtx().setProperty(Env.AD_CLIENT_ID, "11");
		Env.getCtx().setProperty(Env.AD_USER_ID, "100");
		CacheMgt.get().reset();
		// Dropping the whole schema first removes anything a test committed, so tests cannot
		// affect one another.
		sql("DROP SCHEMA public CASCADE; CREATE SCHEMA public;\n" + Files.readString(Path.of("stubs/host.sql")) + Files.readString(Path.of("src/main/sql/JP_BulkCreate.sql")));
	}

	protected static ProcessInfo run(SvrProcess process, int Record_ID, ProcessInfoParameter... parameter) {
		ProcessInfo pi = new ProcessInfo(Record_ID, parameter);
		process.startProcess(Env.getCtx(), pi, TRX);
		return pi;
	}

	protected static void sql(String sql) { DB.executeUpdate(sql, null); }

	protected static List<Object> column(String sql) { return DB.getSQLColumnEx(null, sql); }
}
