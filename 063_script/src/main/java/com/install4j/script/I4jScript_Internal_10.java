/*
 * Evaluates to the installer context's boolean variable sys.streamlinedInstallation, so the caller
 * of this script gets true exactly when that variable is true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_10 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return context.getBooleanVariable("sys.streamlinedInstallation");
    }

    /**
     * Casts args[0] to the context and args[1] to an install action; a wrong type or a too-short
     * array throws before the variable is read.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
