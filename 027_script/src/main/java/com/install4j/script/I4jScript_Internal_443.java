/*
 * Executes the application mode configuration action from InstallerFactory with the given context
 * and parent action, returning the boolean it reports.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_443 extends Script {


    private boolean executeConfigureApplicationModeAction(InstallerContext context, InstallAction parentAction) throws Exception {
        return InstallerFactory.getConfigureApplicationModeScriptAction().execute(context, parentAction);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Argument order matters: context[0] must be the InstallerContext and context[1] the
     * InstallAction, matching the casts; the boolean is wrapped into an Object.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(executeConfigureApplicationModeAction(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
