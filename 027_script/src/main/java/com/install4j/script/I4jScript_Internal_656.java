/*
 * Uninstall action condition that returns the variable sys.component.1161 read as a boolean. The
 * current action cast from the second parameter is not read, and evaluate wraps the result with
 * PrimitiveWrapper before returning it.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_656 extends Script {
    private boolean eval(UninstallerContext context, UninstallAction currentAction) throws Exception {

        return context.getBooleanVariable("sys.component.1161");
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (UninstallAction)parameters[1]));
    }

    private static final long serialVersionUID = 1L;
}
