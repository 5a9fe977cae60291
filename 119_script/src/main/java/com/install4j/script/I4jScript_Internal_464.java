/*
 * Reads the installer variable loginSalesPoint as a boolean and returns it boxed through the
 * Script evaluate entry point.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_464 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return context.getBooleanVariable("loginSalesPoint");
    }

    @Override
    protected Object evaluate(Object[] vars) throws Exception {
        // vars must hold the installer context at index 0 and the action at index 1, or the casts
        // fail with ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) vars[0], (InstallAction) vars[1]));
    }

}
