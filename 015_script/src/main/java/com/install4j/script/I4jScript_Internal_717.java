/*
 * Condition that is true when the installer variable startOnBootUp is not set, using only the
 * context.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_717 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context) throws Exception {
		return !context.getBooleanVariable("startOnBootUp");
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		// Only args[0] is cast and read, and the negated flag is returned wrapped.
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0]));
	}
}
