/*
 * Gives the negation of the sys.streamlinedInstallation flag, checked for an installer screen
 * rather than an action.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_4 extends Script {

	private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
		// Negated, so a flag read as false yields true.
		return !context.getBooleanVariable("sys.streamlinedInstallation");
	}

	protected Object evaluate(Object[] args) throws Exception {
		// args must hold the context at index 0 and an InstallerScreen at index 1.
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
	}

	private static final long serialVersionUID = 1L;
}
