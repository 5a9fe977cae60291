/*
 * Reports whether the installer variable sys.streamlinedInstallation is true. evaluate passes its
 * arguments to eval and boxes the boolean result with PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_124 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext installerContext, com.install4j.api.actions.InstallAction action) throws Exception {
        return installerContext.getBooleanVariable("sys.streamlinedInstallation");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        // The array must hold the context at index 0 and the action at index 1. A shorter array or
        // other types make the index or the cast throw before the variable is read.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[ 1 ]));
    }
}
