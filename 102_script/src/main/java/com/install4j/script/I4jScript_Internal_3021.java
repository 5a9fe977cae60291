/*
 * Logs at info level which installer build started and the target installation directory. It then
 * returns true so the action continues.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3021 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // sys.date and sys.time are joined with no separator, so values A, B, C and D log as
        // "Started Installer Build AB - C(D)".
        Util.logInfo(this, "Started Installer Build " + context.getCompilerVariable("sys.date") + context.getCompilerVariable("sys.time") + " - " + context.getCompilerVariable("sys.withJre") + "(" + context.getCompilerVariable("id") + ")");
        // A null directory prints as "null". A value that is not a String fails the cast.
        Util.logInfo(this, "Install to: " + (String) context.getVariable("sys.installationDir"));
        return true;
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (InstallAction) inputValues[1]));
    }
}
