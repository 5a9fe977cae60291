/*
 * Condition script for an uninstall action that yields true only on Windows; evaluate unpacks its
 * arguments, calls eval and boxes the boolean result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_352 extends Script {
	private static final long serialVersionUID = 1L;

	/**
	 * Both parameters are ignored, so the result depends only on the operating system.
	 */
	private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
		return Util.isWindows();
	}

	@Override
	protected Object evaluate(Object[] _args) throws Exception {
		// Index 0 must hold an UninstallerContext and index 1 an UninstallAction, or the casts
		// throw ClassCastException.
		return PrimitiveWrapper.wrap(eval((UninstallerContext)_args[0], (UninstallAction)_args[1]));
	}
}
