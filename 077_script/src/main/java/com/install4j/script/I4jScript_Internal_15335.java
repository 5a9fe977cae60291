/*
 * Returns true only when the installer variable tipoInstal equals 0, and false for any other
 * value. evaluate casts the context and screen and wraps the boolean.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15335 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallerScreen installerScreen) throws Exception {
    	// Unboxing means a missing or null tipoInstal throws NullPointerException, so it must be
    	// set first, as I4jScript_Internal_15334 does.
    	if((Integer)context.getVariable("tipoInstal")==0){
    		return true;
    	}
        return false;
    }

    @Override
	protected Object evaluate(final Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1]));
    }
}
