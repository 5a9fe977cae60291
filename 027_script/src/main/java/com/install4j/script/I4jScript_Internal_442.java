/*
 * Asks the HTTP port configuration action from InstallerFactory whether it should run, and returns
 * its boolean; it uses the same getter that I4jScript_Internal_441 uses to execute the action.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_442 extends Script {
    
    
    private boolean shouldExecuteConfigureHttpPortAction(InstallerContext context, InstallAction parentAction) throws Exception {
        return InstallerFactory.getConfigureHttpPortScriptAction().shouldExecute(context, parentAction);
    }
    

	private static final long serialVersionUID = 1L;

	/**
	 * Both slots are cast before the call, so a shorter array throws
	 * ArrayIndexOutOfBoundsException; the result is wrapped for the Object return.
	 */
	protected Object evaluate(Object[] context) throws Exception {
		return PrimitiveWrapper.wrap(shouldExecuteConfigureHttpPortAction(
(InstallerContext)context[0], 
(InstallAction)context[1]));
	}
}
