/*
 * Reports, for an uninstall action, the boolean uninstaller variable alsoRemoveConfig, passed
 * through PrimitiveWrapper so evaluate can return it as an Object.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_24 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.UninstallerContext context, com.install4j.api.actions.UninstallAction action) throws java.lang.Exception {
        return context.getBooleanVariable("alsoRemoveConfig");
    }

    @Override
    protected java.lang.Object evaluate(java.lang.Object[] parameters) throws java.lang.Exception {
        // Index 0 must hold the uninstaller context and index 1 the action, or the casts throw
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.UninstallerContext) parameters[0], (com.install4j.api.actions.UninstallAction) parameters[1]));
    }
}
