/*
 * Install-action condition that is true only when the installation type is Load Generator and the
 * installService variable is set.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_705 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// The type check runs first, so installService is read only for Load Generator. A null
		// type id gives false.
		if ("Load Generator".equals(context.getVariable("sys.installationTypeId")) && context.getBooleanVariable("installService")) {
			return true;
		}
		return false;
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
	}
}
