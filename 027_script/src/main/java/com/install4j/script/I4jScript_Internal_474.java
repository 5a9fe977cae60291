/*
 * Returns the boolean installer variable "app.install.service" boxed into an object, giving true
 * only while that variable is true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether service installation has been requested.
 */
public class I4jScript_Internal_474 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The outcome is read from the context alone, so the same variable state always gives the same
     * answer here.
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }

    /**
     * Casts index 0 to the context and index 1 to the action before delegating.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
