/*
 * Asks the InstallationDetails instance obtained for this context whether it is an upgrade and
 * returns that answer boxed.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether an installed version of Bitbucket already exists.
 */
public class I4jScript_Internal_479 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The decision lies entirely in InstallationDetails.isUpgrade, so changes to upgrade detection
     * belong there rather than here.
     */
    private boolean eval(final InstallerContext context) throws Exception {
        return InstallationDetails.getInstance(context).isUpgrade();
    }

    /**
     * Only index 0 is read and cast to the context.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
    }
}
