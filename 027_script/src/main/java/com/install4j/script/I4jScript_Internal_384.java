/*
 * Condition that is true only when the installer runs on Windows, the same check as
 * I4jScript_Internal_374.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_384 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context) throws java.lang.Exception {
        // The context argument plays no part; install4j's platform check alone decides.
        return Util.isWindows();
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Casts the single context argument and wraps the result.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0]));
    }
}
