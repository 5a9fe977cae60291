/*
 * Records the tracking event installer-start-menu through the tracker from InstallerFactory; of
 * the context, screen and form environment received, only the context is passed on.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_397 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
        InstallerFactory.getTracker().track(context, "installer-start-menu");
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        eval(
                (InstallerContext) args[0],
                (InstallerScreen) args[1],
                (FormEnvironment) args[2]
        );
        // The tracking call has no result, so the script returns null; exceptions thrown by track
        // propagate.
        return null;
    }
}
