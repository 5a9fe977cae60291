/*
 * Runs an install action by handing the context and action to the object from
 * InstallerFactory.getDisableLoggingScriptAction() and passing its boolean result back to
 * install4j.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_350 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        // This script adds no logic of its own, so the action succeeds or fails exactly as the
        // delegate's execute reports.
        return InstallerFactory.getDisableLoggingScriptAction().execute(context, action);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Argument 0 must be the context and argument 1 the action, or the casts throw;
        // PrimitiveWrapper.wrap turns the boolean into the Object that evaluate returns.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.actions.InstallAction)arguments[1]));
    }
}
