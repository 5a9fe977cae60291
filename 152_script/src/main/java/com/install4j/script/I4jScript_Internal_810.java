/*
 * Writes four info lines to the installer log describing the build: first date, time and JRE flag
 * joined by underscores, then platform, bundled JRE version and bundled JRE architecture. Every
 * value is read with getCompilerVariable, and the method returns true so the calling action
 * carries on.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_810 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
            Util.logInfo(this,
                    "Installer-Build: " + context.getCompilerVariable("sys.date") + "_" + context.getCompilerVariable("sys.time") + "_" + context.getCompilerVariable("sys.withJre"));
            Util.logInfo(this, "Installer-Platform: " + context.getCompilerVariable("sys.platform"));
            Util.logInfo(this, "Installer-JRE_Bundle_Version: " + context.getCompilerVariable("sys.jreBundleVersion"));
            Util.logInfo(this, "Installer-JRE-Bundle_Arch: " + context.getCompilerVariable("sys.jreBundleArch"));
            return true;
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0], (InstallAction) values[1]));
    }
}
