/*
 * Logs two info lines when the install starts: a build tag made from date, time, JRE flag and the
 * id variable, followed by the target directory from sys.installationDir. It always returns true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_814 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
            Util.logInfo(this, "Started Installer Build " + context.getCompilerVariable("sys.date") + context.getCompilerVariable("sys.time") + " - " + context.getCompilerVariable("sys.withJre") + "(" + context.getCompilerVariable("id") + ")");
            // A null value passes the String cast and is logged as null. A value of any other type
            // throws ClassCastException.
            Util.logInfo(this, "Install to: " + (String) context.getVariable("sys.installationDir"));
            return true;
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0], (InstallAction) values[1]));
    }
}
