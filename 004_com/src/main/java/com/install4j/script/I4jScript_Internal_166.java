/*
 * Condition script that returns true when the installer runs on Linux and false on every other
 * system.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_166 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        if (Util.isLinux()) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] _args) throws Exception {
        // Expects _args[0] to be an InstallerContext and _args[1] an InstallAction; a different
        // type in either slot makes the cast throw ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1]));
    }
}
