/*
 * Returns the inverse of the installer variable "sys.programGroupDisabled", so the result is true
 * unless that flag reads true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_168 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        return !context.getBooleanVariable("sys.programGroupDisabled");
    }

    protected Object evaluate(Object[] _args) throws Exception {
        // Only the first argument is used, and it must be an InstallerContext or the cast throws.
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0]));
    }
}
