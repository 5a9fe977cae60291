/*
 * Gives a screen the inverse of sys.streamlinedInstallation as its condition, with evaluate
 * turning the argument array into typed parameters and wrapping the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_74 extends Script {


    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        // Negated, so a variable value of true yields false and false yields true.
        return !context.getBooleanVariable("sys.streamlinedInstallation");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        // Index order is context first, then screen; a mismatch throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1]));
    }
}
