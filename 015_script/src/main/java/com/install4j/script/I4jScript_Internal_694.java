/*
 * Reports whether the installer variable sys.confirmedUpdateInstallation is true. It runs as a
 * condition script that is invoked with a context and an install action.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_694 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		return context.getBooleanVariable("sys.confirmedUpdateInstallation");
	}
	
	/**
	 * Arguments arrive in this order: the context, then the action. The action is cast but never
	 * read, and the boolean result is wrapped as an Object.
	 */
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
	}
}
