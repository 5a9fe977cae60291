/*
 * Script condition that is true only when the installer runs on Windows, returned as a wrapped
 * boolean object.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_501 extends Script {
	private static final long serialVersionUID = 1L;

	private boolean eval(InstallerContext context) throws Exception {
		return Util.isWindows();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected Object evaluate(Object[] args) throws Exception {
		// The first argument must be an InstallerContext or the cast fails, though eval does not
		// read it.
		return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
	}
}
