/*
 * Action condition that returns the installer variable executeLauncherAction unchanged. Unlike
 * I4jScript_Internal_3041, it does not look at whether the run is unattended.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3038 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return context.getBooleanVariable("executeLauncherAction");
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        // The action at index 1 is passed in but ignored.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (InstallAction) inputValues[1]));
    }
}
