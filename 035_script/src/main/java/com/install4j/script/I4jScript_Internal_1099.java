/*
 * Condition that is true exactly when the installer runs on macOS; the context argument goes
 * unused.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1099 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext) throws Exception {
        return com.install4j.api.Util.isMacOS();
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        // The boolean is boxed by PrimitiveWrapper before it is returned to the runtime.
        return PrimitiveWrapper.wrap(
                eval((com.install4j.api.context.InstallerContext) arguments[0]));
    }
}
