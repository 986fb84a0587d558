// Stand-in for the host's part in starting a process (not the host), as the demo client's user 100.
// Arguments: the process class, then Record_ID=N or parameters NAME=VALUE.
package org.compiere.process;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.adempiere.util.IProcessUI;
import org.compiere.util.Env;

public class ProcessStart {
	public static void main(String[] args) throws Exception {
		Properties ctx = Env.getCtx();
		ctx.setProperty(Env.AD_CLIENT_ID, "11");
		ctx.setProperty(Env.AD_USER_ID, "100");
		ctx.put(Env.PROCESS_UI, (IProcessUI) status -> System.out.println("... " + status));
		int Record_ID = 0;
		List<ProcessInfoParameter> params = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			if (pair[0].equals("Record_ID"))
				Record_ID = Integer.parseInt(pair[1]);
			else
				params.add(new ProcessInfoParameter(pair[0], pair[1]));
		}
		ProcessInfo pi = new ProcessInfo(Record_ID, params.toArray(new ProcessInfoParameter[0]));
		((SvrProcess) Class.forName(args[0]).getConstructor().newInstance()).startProcess(ctx, pi, "ProcessStart");
		pi.getLogs().forEach(System.out::println);
		System.out.println((pi.isError() ? "Error: " : "") + pi.getSummary());
		System.exit(pi.isError() ? 1 : 0);
	}
}
