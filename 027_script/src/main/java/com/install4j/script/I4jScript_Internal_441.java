/*
 * Runs the HTTP port configuration script action supplied by InstallerFactory with the caller's
 * context and parent action, and returns its boolean result.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_441 extends Script {


    private boolean executeConfigureHttpPortAction(InstallerContext context, InstallAction parentAction) throws Exception {
        return InstallerFactory.getConfigureHttpPortScriptAction().execute(context, parentAction);
    }

    private static final long serialVersionUID = 1L;

    /**
     * The two casts expect context[0] as InstallerContext and context[1] as InstallAction;
     * PrimitiveWrapper.wrap turns the boolean into the returned Object.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(executeConfigureHttpPortAction(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
