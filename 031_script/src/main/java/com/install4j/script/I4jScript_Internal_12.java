/*
 * Returns the installer variable installAsService as a boolean: evaluate unpacks the context and
 * action from its argument array, calls eval and wraps the result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_12 extends Script {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("unused")
	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// An unset variable throws NullPointerException when unboxed, and a non-Boolean value
		// throws ClassCastException.
		return (Boolean)(context.getVariable("installAsService"));
	}

	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)(args[0]), (InstallAction)(args[1])));
	}
	
}
