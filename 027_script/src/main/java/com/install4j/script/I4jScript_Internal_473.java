/*
 * Returns the boolean installer variable "app.install.service" wrapped as an object, so the
 * outcome follows that variable alone.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether service installation has been requested.
 */
public class I4jScript_Internal_473 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The result depends only on the context variable, so whatever action is passed does not
     * change it.
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }

    /**
     * Expects the context at index 0 and the action at index 1.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
