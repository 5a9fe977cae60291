/*
 * True when the installer variable spigot-mac_offer_timeToWaitAfterInstallation has any non-null
 * value.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1105 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction thisObject) throws Exception {
	    // The value is not read or parsed here; any object stored under this name makes the result
	    // true.
	    if ( installerContext.getVariable("spigot-mac_offer_timeToWaitAfterInstallation") != null ) {
	    	return true;
	    }
	    // Without the variable, the condition fails and the guarded element is skipped.
	    return false;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(
                eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[1]));
    }
}
