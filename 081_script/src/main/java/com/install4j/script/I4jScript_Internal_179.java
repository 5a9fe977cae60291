/*
 * Yields true for an install action only when installer variable executeLauncherAction is true and
 * the run is not unattended; evaluate unpacks context and action from its arguments and boxes
 * eval's answer.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_179 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext ctx, InstallAction action) throws Exception {
        
            if (ctx.getBooleanVariable("executeLauncherAction") 
                    && ctx.isUnattended() == false)
                // executeLauncherAction is set and the installer is not unattended
                return true;
            // Reached if the variable is false or the run is unattended.
            return false;
    }

    @Override
    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)_args[0], (com.install4j.api.actions.InstallAction)_args[1]));
    }
}
