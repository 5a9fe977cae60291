/*
 * Screen condition that is true for every installation type except Controller, as read from
 * sys.installationTypeId.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_698 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
		// equals is called on the literal, so an unset (null) type id counts as "not Controller"
		// and yields true.
		return !"Controller".equals(context.getVariable("sys.installationTypeId"));
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallerScreen)args[1]));
	}
}
