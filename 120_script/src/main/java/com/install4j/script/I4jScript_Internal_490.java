/*
 * Points standard output and error at an appending log file in the user's home directory, then
 * reports success; the runtime calls evaluate, which casts its arguments for eval and wraps the
 * boolean.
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

public class I4jScript_Internal_490 extends Script {
    private static final long serialVersionUID = 1L;
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // Redirect stdout and stderr into a log file under .DbSchema/logs
        // in the user's home directory.
        try {
            File logDir = new File(System.getProperty("user.home"), ".DbSchema/logs");
            logDir.mkdirs();
            // The first true appends to output from earlier runs, and the second flushes on every
            // println.
            PrintStream ps = new PrintStream(new FileOutputStream(new File(logDir, "install4j-app-138.log"), true), true);
            System.setOut(ps);
            System.setErr(ps);
            ps.println("--- update check started " + new Date() + " ---");
        } catch (Exception ignore) {
            // A failed redirect is ignored; the script still succeeds.
        }
        // Returns true whether or not the redirect worked.
        return true;
    }
    protected Object evaluate(Object[] args) throws Exception {
        // Expects the context at index 0 and the action at index 1.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
