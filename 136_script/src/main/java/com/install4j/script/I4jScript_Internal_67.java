/*
 * Reports, as a boxed boolean, whether varInstall holds exactly the text 0 while the installer
 * runs with a user present rather than unattended.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_67 extends Script {
    private static final long serialVersionUID = 1;
    private boolean eval(InstallerContext context, InstallAction actionContext) throws Exception{
        return context.getVariable("varInstall").toString().matches("0") && !context.isUnattended();
    }
    protected Object evaluate(Object[] args) throws Exception {
        // args must hold the context first and the action second, or the casts throw
        // ClassCastException; wrap turns the boolean result into an object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
