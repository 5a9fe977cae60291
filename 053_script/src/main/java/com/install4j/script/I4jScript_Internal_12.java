/*
 * Boolean condition script that holds only when the installer variable executeLauncherAction is
 * true and the installer is not running unattended.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_12 extends Script {

    private static final long serialVersionUID = 1L;
    
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // Short-circuits: the unattended check runs only when the variable is true.
        return context.getBooleanVariable("executeLauncherAction") && !context.isUnattended();
    }
    
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
