/*
 * Condition script that is true on Windows and false elsewhere, judged by install4j's
 * Util.isWindows().
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_167 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        if (Util.isWindows()) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] _args) throws Exception {
        // Only _args[0] is read and cast to InstallerContext; the boolean from eval comes back
        // through PrimitiveWrapper.wrap as an Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0]));
    }
}
