/*
 * Returns the negation of Util.isWindows, so the result is true on any non-Windows system. The
 * installer context and current action are cast from the parameters but not read, and the result
 * is boxed by PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_645 extends Script {
    private boolean eval(InstallerContext context, InstallAction currentAction) throws Exception {
        return !(Util.isWindows());
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1]));
    }

    private static final long serialVersionUID = 1L;
}
