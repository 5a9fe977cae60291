/*
 * Turns the installer variable installAsService into a boolean condition result, which evaluate
 * boxes with PrimitiveWrapper.wrap and returns as an Object.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_40 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // The cast and unboxing need a non-null Boolean here; null throws NullPointerException and
        // any other type throws ClassCastException.
        return (java.lang.Boolean) context.getVariable("installAsService");
    }

    @Override
    protected Object evaluate(Object[] vars) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) vars[0], (InstallAction) vars[1]));
    }
}
