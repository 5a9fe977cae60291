/*
 * Runs the execute method of the object returned by
 * InstallerFactory.getAwaitApplicationStartupScriptAction, passing the context and action, and
 * returns its boolean result boxed.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A script that runs the action waiting for application startup.
 */
public class I4jScript_Internal_504 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Success or failure comes straight from execute; any exception it throws propagates out of
     * evaluate.
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return InstallerFactory.getAwaitApplicationStartupScriptAction().execute(context, action);
    }

    /**
     * Index 0 must be the context and index 1 the action.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
