/*
 * Install-action condition that is true unless the JVM property os.name, lowercased, contains
 * "mac".
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_719 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// For example, "Mac OS X" lowercases to "mac os x" and yields false, while "Linux" yields
		// true.
		return !(System.getProperty("os.name").toLowerCase().contains("mac"));
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
	}
}
