/*
 * Uninstall action condition that is true only on Windows and only when sys.component.1161 is
 * true. On other systems it returns false before the variable is read. evaluate casts the context
 * and action, then boxes the result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_665 extends Script {
    private boolean eval(UninstallerContext context, UninstallAction currentAction) throws Exception {

        if (!Util.isWindows()) return false;
        if (context.getBooleanVariable("sys.component.1161")) return true;
        return false;
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (UninstallAction)parameters[1]));
    }

    private static final long serialVersionUID = 1L;
}
