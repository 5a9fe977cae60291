/*
 * Returns the installer's boolean variable runclient as the script result. evaluate reads the
 * context from the argument array and wraps the value with PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_12 extends Script {
	private static final long serialVersionUID = 1L;

	protected Object evaluate(Object[] arg) throws Exception {
		InstallerContext context = (InstallerContext) arg[0];
		InstallAction action = (InstallAction) arg[1];
		return PrimitiveWrapper.wrap(eval(context, action));
	}

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // whether the client should be run
        return context.getBooleanVariable("runclient");
    }
}
