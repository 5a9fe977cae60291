/*
 * Uninstall action condition that returns the deleteAll variable as a boolean. The current action
 * cast from the second parameter is unused, and evaluate hands the result back boxed through
 * PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_666 extends Script {
    private boolean eval(UninstallerContext context, UninstallAction currentAction) throws Exception {

        return context.getBooleanVariable("deleteAll");
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (UninstallAction)parameters[1]));
    }

    private static final long serialVersionUID = 1L;
}
