/*
 * Answers whether this run is a new installation by asking the InstallationDetails instance
 * obtained for the context; the installer screen argument is not used.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_400 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen) throws Exception {
        // getInstance is called on every evaluation, so the answer comes from whatever that lookup
        // returns at that moment.
        return InstallationDetails.getInstance(context).isNewInstall();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (InstallerScreen) args[1]
                )
        );
    }
}
