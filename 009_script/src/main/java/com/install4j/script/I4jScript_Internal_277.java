/*
 * Sets installWebAdmin to Boolean.FALSE on every run and returns true. A Boolean object rather
 * than the text false is stored, so later boolean reads and condition expressions on
 * installWebAdmin see false, and the true result reports the action as successful.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_277 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction action) throws Exception {
        // Force web admin off, overwriting any value supplied by a response file.
        installerContext.setVariable("installWebAdmin", Boolean.FALSE);
        System.out.println("WEBADMIN-DISABLE: mac/Linux hotfix forced installWebAdmin=false pre-flow, overriding any response-file-supplied value");
        return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
