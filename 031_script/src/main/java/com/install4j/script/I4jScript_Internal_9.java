/*
 * Reports whether the installer runs on macOS: evaluate casts args[0] and args[1] to context and
 * action and wraps the boolean, although the check reads neither.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("unused")
	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		return Util.isMacOS();
	}

	protected Object evaluate(Object[] args) throws Exception {
		// Both casts run before eval, so a wrongly typed argument or an array shorter than two
		// elements throws.
		return PrimitiveWrapper.wrap(eval((InstallerContext)(args[0]), (InstallAction)(args[1])));
	}
	
}
