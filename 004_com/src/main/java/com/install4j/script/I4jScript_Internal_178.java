/*
 * Condition script that returns true on Linux and false on any other system, using Util.isLinux().
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_178 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        if (Util.isLinux()) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object[] _args) throws Exception {
        // Only the context at _args[0] is cast and passed on; the boolean result is wrapped for
        // the caller.
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0]));
    }
}
