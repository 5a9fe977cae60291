/*
 * Returns true for an install action when the JVM's os.name property, in lower case, contains
 * "mac".
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_722 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// Lowercasing makes the match case-insensitive: "Mac OS X" and "mac os x" both give true.
		return (System.getProperty("os.name").toLowerCase().contains("mac"));
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
	}
}
