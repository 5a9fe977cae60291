/*
 * Writes a fixed marker string to the installer log and always returns true, so the action it
 * backs never reports failure.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1060 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        com.install4j.api.Util.logInfo(null, "FLDFDDFFF");
        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Casts the runtime arguments to context and action, then boxes the boolean through
        // PrimitiveWrapper to fit the generic evaluate contract.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
