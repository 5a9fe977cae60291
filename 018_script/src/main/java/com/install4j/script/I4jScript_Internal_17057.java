/*
 * Action script that does nothing and always returns true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17057
 */
public class I4jScript_Internal_17057 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        boolean exito;
        exito = true;
        return exito;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // The context and action are cast but never used, and the constant true is passed through
        // PrimitiveWrapper.wrap.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
