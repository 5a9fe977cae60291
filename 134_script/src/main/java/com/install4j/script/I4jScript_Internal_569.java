/*
 * An install4j script that points the process's standard output and error at a log file under the
 * home directory, writes a start line, and always reports success.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

public class I4jScript_Internal_569 extends Script {
	private static final long serialVersionUID = 1L;
	
	// Redirects stdout and stderr to an appending log file in the user's home directory
	private boolean eval(InstallerContext context, InstallAction currentAction) throws Exception {
		try {
			File logDir = new File(System.getProperty("user.home"), ".DbSchema/logs");
			// If the folder can't be created, the stream constructor throws and the catch leaves
			// both streams unchanged.
			logDir.mkdirs();
			// The first true appends instead of truncating; the second flushes on each println.
			PrintStream ps = new PrintStream(new FileOutputStream(new File(logDir, "install4j-app-138.log"), true), true);
			System.setOut(ps);
			System.setErr(ps);
			ps.println("--- update check started " + new Date() + " ---");
		} catch (Exception ex) {
			// logging is optional; failures are ignored
		}

		// The result is true even when log setup fails, so the action never fails.
		return true;
	}

	@Override
	protected Object evaluate(Object[] args) throws Exception {
		// The arguments must be the context and then the action.
		return (PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1])));
	}
}
