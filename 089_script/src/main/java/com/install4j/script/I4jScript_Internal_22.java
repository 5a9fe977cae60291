/*
 * Supplies a script that ignores its installer context and screen arguments and always yields
 * false, wrapped as an object for the generic evaluate entry point.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_22 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext installerContext, InstallerScreen installerScreen) throws Exception {
        return false;
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        // Expects at least two arguments, the context first and the screen second; elements of
        // other types fail their casts with ClassCastException.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext)objectArray[0], (InstallerScreen)objectArray[1]));
    }
}
