/*
 * Evaluates to true when the installer variable sys.confirmedUpdateInstallation is false, and
 * evaluate returns that boolean wrapped as an object.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_900 extends Script {


	private static final long serialVersionUID = 1L;

	private boolean eval(com.install4j.api.context.InstallerContext context)  throws  java.lang.Exception { return !context.getBooleanVariable("sys.confirmedUpdateInstallation"); }

	/**
	 * args[0] must be the InstallerContext, or the cast fails.
	 */
	protected Object evaluate(Object[] args) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0]));}

}
