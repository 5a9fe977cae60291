/*
 * Redirects the installer's standard output and error into a log file under the user's home
 * directory, writes a timestamped start line, and always reports success; evaluate casts its two
 * arguments to context and action and wraps the boolean result.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class I4jScript_Internal_16 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
        try {
            File logDir = new File(System.getProperty("user.home"), ".DbSchema/logs");
            logDir.mkdirs();
            // Append mode keeps earlier runs' lines, and autoflush writes each println at once.
            PrintStream ps = new PrintStream(new FileOutputStream(new File(logDir, "install4j-app-138.log"), true), true);
            System.setOut(ps);
            System.setErr(ps);
            ps.println("--- update check started " + new java.util.Date() + " ---");
        } catch (Exception e) { /* logging is best-effort */ }
        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }
}
