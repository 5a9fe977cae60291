/*
 * Asks the application mode configuration action from InstallerFactory whether it should execute,
 * using the same getter that I4jScript_Internal_443 uses to run it, and returns the answer.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_444 extends Script {


    private boolean shouldExecuteConfigureApplicationModeAction(InstallerContext context, InstallAction parentAction) throws Exception {
        return InstallerFactory.getConfigureApplicationModeScriptAction().shouldExecute(context, parentAction);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Both array slots are cast before delegating, so a wrong type fails with ClassCastException
     * before the action is consulted; the boolean comes back wrapped.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(shouldExecuteConfigureApplicationModeAction(
                (InstallerContext)context[0],
                (InstallAction)context[1]));
    }
}
