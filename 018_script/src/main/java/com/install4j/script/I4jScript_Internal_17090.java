/*
 * Returns true only when the installer variable tipoInstal holds 0, and false for any other
 * number.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17090 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen) throws Exception {
			// Unboxing for the comparison throws NullPointerException if tipoInstal is unset, and
			// the cast throws if it holds a non-Integer.
			Integer tipoInstal = (Integer)context.getVariable("tipoInstal");
			if(tipoInstal==0){
				return true;
			}else {
				return false;
			}
    }

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)context[0], (InstallerScreen)context[1]));
    }
}
