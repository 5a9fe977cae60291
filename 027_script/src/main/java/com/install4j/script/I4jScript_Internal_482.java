/*
 * Gets the installation script object for this context from InstallerFactory, asks it to delete
 * the program group named "Stash", and returns its boolean result boxed.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Deletes the "Stash" program group.
 */
public class I4jScript_Internal_482 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Whatever deleteProgramGroup returns is passed straight through as the script result.
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return InstallerFactory.getInstallationScript(context).deleteProgramGroup("Stash");
    }

    /**
     * Index 0 must hold the context and index 1 the action, or the casts throw.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
