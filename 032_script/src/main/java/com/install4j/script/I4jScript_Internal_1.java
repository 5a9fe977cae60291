/*
 * Reports whether the installer variable sys.streamlinedInstallation is true: evaluate unpacks the
 * argument array into the context and action, then eval reads that flag.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1 extends Script {

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		return context.getBooleanVariable("sys.streamlinedInstallation");
	}

	protected Object evaluate(Object[] args) throws Exception {
		// args must hold the context at index 0 and an InstallAction at index 1; the primitive
		// result is wrapped to fit the Object return.
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
	}

	private static final long serialVersionUID = 1L;
}
