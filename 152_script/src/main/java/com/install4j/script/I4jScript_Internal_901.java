/*
 * Reports whether the installer runs in console mode; evaluate casts its first two arguments to a
 * context and a screen, though only the context is read.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_901 extends Script {


	private static final long serialVersionUID = 1L;

	private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen installerScreen)  throws  java.lang.Exception { return context.isConsole(); }

	/**
	 * Needs at least two arguments, or reading args[1] fails.
	 */
	protected Object evaluate(Object[] args) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.screens.InstallerScreen) args[1]));}

}
