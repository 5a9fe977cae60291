/*
 * Reads the boolean installer variable "app.install.service" from the context and returns it
 * boxed, so the script yields true only when that variable is true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether service installation is enabled.
 */
public class I4jScript_Internal_472 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }

    /**
     * The arguments are positional: index 0 must hold the context and index 1 the action, or the
     * casts throw.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
