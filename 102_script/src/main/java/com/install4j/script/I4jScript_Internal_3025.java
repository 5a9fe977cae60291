/*
 * Screen condition that shows the screen only when sys.streamlinedInstallation is not set. It is
 * the inverse of the action condition in I4jScript_Internal_3020, so exactly one of the two paths
 * applies for a given variable value.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3025 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen _this) throws Exception {
        return !context.getBooleanVariable("sys.streamlinedInstallation");
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        // Screen conditions get two inputs: the context and the screen itself.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (InstallerScreen) inputValues[1]));
    }
}
