/*
 * Returns the negation of the installer variable sys.confirmedUpdateInstallation. It runs as a
 * condition script that is invoked with a context and an installer screen.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_696 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
		return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
	}
	
	/**
	 * Arguments arrive in this order: the context, then the screen. The screen is cast but never
	 * read, and the result is wrapped as an Object.
	 */
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallerScreen)args[1]));
	}
}
