/*
 * Condition that is true only when sys.installationTypeId equals Controller. It is evaluated from
 * the context alone.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_700 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context) throws Exception {
		// An unset (null) id gives false, because equals is called on the literal.
		return "Controller".equals(context.getVariable("sys.installationTypeId"));
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0]));
	}
}
