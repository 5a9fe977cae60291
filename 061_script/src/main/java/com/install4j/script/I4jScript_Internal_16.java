/*
 * Yields a wrapped boolean that is true only when the variable executeLauncherAction reads as true
 * and the installer is not running unattended.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_16 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // When the variable reads false, the unattended check is skipped and the result is false.
        // Otherwise the result is the inverse of isUnattended.
        return context.getBooleanVariable("executeLauncherAction") ? !context.isUnattended() : false;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
