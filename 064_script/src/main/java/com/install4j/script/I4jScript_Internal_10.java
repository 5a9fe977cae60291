/*
 * Reads the installer variable "createDesktopLinkAction" as a boolean and returns it, wrapped,
 * through the Script evaluate hook.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_10 extends Script {
    private static final long serialVersionUID = 1L;
    private boolean eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        return installerContext.getBooleanVariable("createDesktopLinkAction");
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Expects the context at index 0 and the action at index 1; other types there make the
        // casts throw ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction)arguments[1]));
    }
}
