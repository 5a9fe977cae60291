/*
 * Answers a yes/no condition for an install action: evaluate unpacks its argument array, eval
 * reads the installer variable sys.streamlinedInstallation, and the boolean comes back wrapped as
 * an object.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_69 extends Script {


    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return context.getBooleanVariable("sys.streamlinedInstallation");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        // Index 0 must hold the context and index 1 the action, or the cast throws
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
