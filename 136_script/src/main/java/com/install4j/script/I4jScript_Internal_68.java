/*
 * Tests that varInstall's string form is exactly 0 and that the install is attended, and evaluate
 * returns the answer wrapped as an object.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_68 extends Script {
    private static final long serialVersionUID = 1;
    private boolean eval(InstallerContext context, InstallAction actionContext) throws Exception{
        // In an unattended run the result is false even when varInstall is 0; actionContext is
        // never read here.
        return context.getVariable("varInstall").toString().matches("0") && !context.isUnattended();
    }
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
