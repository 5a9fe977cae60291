/*
 * Returns whether an update installation has been confirmed, read from the boolean context
 * variable "sys.confirmedUpdateInstallation".
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_318 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_318() {
    }

    private boolean eval(InstallerContext context, com.install4j.api.actions.InstallAction install4jAction) throws Exception {           
        // The value is looked up on every evaluation, not cached, so later changes to the variable
        // are seen.
        return context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(Object[] params) throws Exception {
        // Expects exactly the context at params[0] and the install action at params[1].
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.actions.InstallAction) params[1]));
    }
}
