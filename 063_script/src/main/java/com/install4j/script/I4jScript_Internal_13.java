/*
 * Evaluates to the negation of the installer context's boolean variable
 * sys.streamlinedInstallation, so the caller of this script gets true whenever that variable is
 * false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_13 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        return !context.getBooleanVariable("sys.streamlinedInstallation");
    }

    /**
     * Casts args[0] to the context and args[1] to an installer screen; a wrong type or a too-short
     * array throws before the variable is read.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
    }
}
