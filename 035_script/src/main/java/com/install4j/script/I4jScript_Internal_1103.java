/*
 * True only when the installer variable SPIGOT_RET is present and its integer value equals 32.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1103 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext) throws Exception {
	    // A missing variable yields false, so this script is safe to evaluate before the value has
	    // been stored.
	    if ( installerContext.getVariable("SPIGOT_RET") != null ) {
	    	
	    	// The stored value must be a Number, or the cast throws ClassCastException.
	    	int ret = ((Number)installerContext.getVariable("SPIGOT_RET")).intValue();
	    	
	    	if ( ret == 32 ) {
	    		return true;
	    	}
	    }
    	return false;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(
                eval((com.install4j.api.context.InstallerContext) arguments[0]));
    }
}
