/*
 * Yields true only when the installer variable varInstall reads exactly 0 and the session is
 * interactive, and evaluate boxes that boolean for the Script runtime.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_66 extends Script {
    private static final long serialVersionUID = 1;
    private boolean eval(InstallerContext context, InstallAction actionContext) throws Exception{
        // matches needs the whole string to equal 0, so 00 or 10 give false; a null variable
        // throws NullPointerException here, before isUnattended is ever checked.
        return context.getVariable("varInstall").toString().matches("0") && !context.isUnattended();
    }
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
