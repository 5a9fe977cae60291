/*
 * Returns true unless the compiler variable installer.startupAuto equals "false", ignoring case,
 * and wraps that boolean for the caller.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {

    private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// Because the match is negated, an unset or null value yields true, so only false, False,
		// FALSE and the like turn it off.
		return !"false".equalsIgnoreCase(context.getCompilerVariable("installer.startupAuto"));
	}

	protected Object evaluate(Object[] arguments) throws Exception {
		// The casts need the context at index 0 and the action at index 1.
		return PrimitiveWrapper.wrap(eval(((InstallerContext)arguments[0]), (InstallAction)arguments[ 1]));
	}

}
