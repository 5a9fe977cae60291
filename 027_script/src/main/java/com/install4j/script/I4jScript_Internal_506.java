/*
 * Asks the InstallationDetails instance for this context whether it is a Data Center installation,
 * and returns the negated answer boxed.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether the installation is NOT a Data Center installation.
 */
public class I4jScript_Internal_506 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The negation means isDataCenter true gives false and isDataCenter false gives true.
     */
    private boolean eval(final InstallerContext context, final InstallerScreen screen) throws Exception {
        return !InstallationDetails.getInstance(context).isDataCenter();
    }

    /**
     * Index 0 must be the context and index 1 an InstallerScreen, or the casts throw.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
    }
}
