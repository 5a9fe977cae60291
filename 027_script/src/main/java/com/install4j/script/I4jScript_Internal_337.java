/*
 * Returns the boolean context variable "sys.confirmedUpdateInstallation" for a screen-level
 * script.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_337 extends com.install4j.runtime.installer.helper.Script {

	private static final long serialVersionUID = 1L;

	public I4jScript_Internal_337() {
	}

	private boolean eval(InstallerContext context, com.install4j.api.screens.InstallerScreen install4jInstallerScreen) throws Exception {
		// Read on every call, so the result follows any change to the variable made earlier in the
		// installer.
		return context.getBooleanVariable("sys.confirmedUpdateInstallation");
	}

	protected Object evaluate(Object[] params) throws Exception {
		// params[0] must be the context and params[1] an InstallerScreen.
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.screens.InstallerScreen) params[1]));
	}
}
