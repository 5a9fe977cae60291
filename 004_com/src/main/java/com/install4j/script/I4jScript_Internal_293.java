/*
 * Yields true only on Windows when the boolean installer variable app.install.service is set.
 * evaluate casts the first two parameters to a context and an action, and wraps the boolean as an
 * Object.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_293 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // The && short-circuits, so the variable is never read off Windows.
        if (Util.isWindows() && context.getBooleanVariable("app.install.service")) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object[] param) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) param[0], (InstallAction) param[1]));
    }
}
