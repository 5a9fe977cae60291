/*
 * Calls shouldExecute on the object returned by
 * InstallerFactory.getAwaitApplicationStartupScriptAction with the context and action, and returns
 * the boolean answer boxed.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether an action that waits for application startup should be executed.
 */
public class I4jScript_Internal_505 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * This checks the condition only, while the execute call in I4jScript_Internal_504 performs
     * the wait.
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return InstallerFactory.getAwaitApplicationStartupScriptAction().shouldExecute(context, action);
    }

    /**
     * Expects the context at index 0 and the action at index 1.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
