/*
 * Writes four info lines about how the installer was built to the install4j log, then returns true
 * so the action always goes on. evaluate unpacks the context and action from the input array. eval
 * reads only compiler variables and ignores the action.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3016 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // Three compiler variables are joined with underscores, so values a, b and c log as
        // "Installer-Build: a_b_c".
        Util.logInfo(this, "Installer-Build: " + context.getCompilerVariable("sys.date") + "_" + context.getCompilerVariable("sys.time") + "_" + context.getCompilerVariable("sys.withJre"));
        Util.logInfo(this, "Installer-Platform: " + context.getCompilerVariable("sys.platform"));
        Util.logInfo(this, "Installer-JRE_Bundle_Version: " + context.getCompilerVariable("sys.jreBundleVersion"));
        Util.logInfo(this, "Installer-JRE-Bundle_Arch: " + context.getCompilerVariable("sys.jreBundleArch"));
        return true;
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (InstallAction) inputValues[1]));
    }
}
