/*
 * Answers a screen condition that holds only when the installer variable
 * sys.streamlinedInstallation is false; evaluate casts the arguments and wraps eval's negated
 * result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_72 extends Script {


    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        return !context.getBooleanVariable("sys.streamlinedInstallation");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        // Expects the context at index 0 and the screen at index 1; other types fail the cast.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1]));
    }
}
