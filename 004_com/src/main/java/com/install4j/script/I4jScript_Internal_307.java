package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Returns the boolean installer variable app.pre44.jira unchanged as the condition result. The
 * action parameter is cast but never used.
 */
public class I4jScript_Internal_307 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return context.getBooleanVariable("app.pre44.jira");
    }

    protected Object evaluate(Object[] param) throws Exception {
        // Both casts run even though eval reads only the context, so a param[1] of the wrong type
        // still throws.
        return PrimitiveWrapper.wrap(eval((InstallerContext) param[0], (InstallAction) param[1]));
    }
}
