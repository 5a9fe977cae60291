/*
 * Builds a condition that is true only when installation component 2047 is selected and the
 * compiler variable sys.platform begins with macos.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_284 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // The && short-circuits, so the platform string is read only when the component is
        // selected.
        if (context.getInstallationComponentById("2047").isSelected() && context.getCompilerVariable("sys.platform").startsWith("macos")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // The context is the first argument and the action the second, and the result is boxed for
        // the Object return.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
