/*
 * Condition that is true only when the framework variable sys.streamlinedInstallation is set. eval
 * reads that variable and ignores the action. The screen condition in I4jScript_Internal_3025
 * returns its opposite.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3020 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return context.getBooleanVariable("sys.streamlinedInstallation");
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (InstallAction) inputValues[1]));
    }
}
