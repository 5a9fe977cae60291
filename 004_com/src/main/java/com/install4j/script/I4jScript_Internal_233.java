/*
 * Condition that is true only on Linux when the boolean installer variable launch is set.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_233 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        // The platform is tested first, so on any other platform the result is false and the
        // launch variable is never read.
        if (!Util.isLinux()) {
            return false;
        }
        if (context.getBooleanVariable("launch")) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0]));
    }

}
