/*
 * Returns true only on macOS when executeLauncherAction is true and the installer is not
 * unattended; evaluate boxes the result for its caller.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_158 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction currentAction) throws Exception {
        // The && chain short-circuits, so on other systems neither the variable nor unattended
        // mode is consulted, and the result is false.
        if (Util.isMacOS() && context.getBooleanVariable("executeLauncherAction") && !context.isUnattended()) {
            return true;
        }
        return false;    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
