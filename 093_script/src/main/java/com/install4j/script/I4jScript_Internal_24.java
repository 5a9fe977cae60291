/*
 * Serves as an install4j script condition that is true only when the compiler variable
 * sys.platform equals "macos", returning the boolean in wrapped form.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_24 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, com.install4j.api.screens.InstallerScreen _screen) throws Exception {
        // The literal comes first, so a null variable gives false instead of throwing.
        if ("macos".equals(context.getCompilerVariable("sys.platform"))) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] scriptArgs) throws Exception {
        // Expects the context at index 0 and the screen at index 1.
        return PrimitiveWrapper.wrap(eval((InstallerContext) scriptArgs[0], (InstallerScreen) scriptArgs[1]));
    }
}
