/*
 * Reports whether the system is Windows Vista or later. evaluate casts its arguments, calls eval
 * and wraps the boolean result as an object.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return Util.isAtLeastWindowsVista();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // args[0] must be an InstallerContext and args[1] an InstallAction, or the casts throw.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
