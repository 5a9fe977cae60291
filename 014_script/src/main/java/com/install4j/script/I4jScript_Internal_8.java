/*
 * Gives true only when the executeLauncherAction variable is true and the installer is not running
 * unattended, and returns that boolean boxed from evaluate.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_8 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction installAction) throws Exception {
        // If the variable is true but the run is unattended, the result is false; if the variable
        // is false, the && skips the isUnattended call.
        return (context.getBooleanVariable("executeLauncherAction")) && (!(context.isUnattended()));
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval(
                (com.install4j.api.context.InstallerContext) params[0], 
                (com.install4j.api.actions.InstallAction) params[1]
        ));
    }

}
