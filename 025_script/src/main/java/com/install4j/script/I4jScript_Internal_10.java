/*
 * Evaluates to the boolean installer variable addStartupExecutable. evaluate casts its first two
 * parameters to the context and the action, and wraps the result with PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_10 extends Script {
	private static final long serialVersionUID = 1l;

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		return context.getBooleanVariable("addStartupExecutable");
	}

	protected Object evaluate(Object[] parameters) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], (InstallAction) parameters[1]));
	}
}
