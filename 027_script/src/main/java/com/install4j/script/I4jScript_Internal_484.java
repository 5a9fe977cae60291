/*
 * Asks the InstallationDetails instance for this context whether it is a mirror installation and
 * returns the answer boxed.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether the installation is a mirror installer.
 */
public class I4jScript_Internal_484 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The screen parameter does not change the result; only the context is passed on to
     * InstallationDetails.
     */
    private boolean eval(final InstallerContext context, final InstallerScreen screen) throws Exception {
        return InstallationDetails.getInstance(context).isMirror();
    }

    /**
     * This script takes a screen rather than an action at index 1, so index 0 must be the context
     * and index 1 an InstallerScreen.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
    }
}
