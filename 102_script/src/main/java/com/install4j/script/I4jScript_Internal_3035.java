/*
 * Context-only condition that holds on Linux. The result comes from Util.isLinux, so the context
 * passed in has no effect.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3035 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        return Util.isLinux();
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0]));
    }
}
