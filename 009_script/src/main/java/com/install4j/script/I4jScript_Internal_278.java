/*
 * Returns true on macOS or Linux and false on every other platform, such as Windows; nothing in
 * the context or the action changes the result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_278 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction action) throws Exception {
        // Only applies on macOS and Linux.
        if (!Util.isMacOS() && !Util.isLinux()) {
            return false;
        }
        // Both platform checks come from install4j's Util, which reports the operating system of
        // the running installer.
        return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
