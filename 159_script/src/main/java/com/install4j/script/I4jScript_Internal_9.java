/*
 * Computes a boolean for the installer runtime. It is false only when the streamlined install flag
 * is on, an application with the context's id is registered, and ChooseWorkDir is set.
 */
package com.install4j.script;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext ctx, InstallerScreen scr) throws Exception {
        // True if no registered application has this id, or the streamlined flag is off.
        boolean isCheckUpStandalone = (ApplicationRegistry.getApplicationInfoById(ctx.getApplicationId()).length==0) || !ctx.getBooleanVariable("sys.streamlinedInstallation");
        boolean hasWorkDir = ctx.getVariable("ChooseWorkDir") != null;
        if (isCheckUpStandalone || !hasWorkDir) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object args[]) throws Exception {
        // Args must hold the context, then the screen, or the casts throw.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
    }
}
