/*
 * Gets the installation script object for this context from InstallerFactory and calls its
 * updateResponseVarfile, returning that call's boolean result boxed.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Updates the response varfile.
 */
public class I4jScript_Internal_483 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * No work is done here beyond delegating, so the varfile logic and its outcome come entirely
     * from updateResponseVarfile.
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return InstallerFactory.getInstallationScript(context).updateResponseVarfile();
    }

    /**
     * Expects the context at index 0 and the action at index 1.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
