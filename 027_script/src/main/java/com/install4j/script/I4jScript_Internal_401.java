/*
 * Sends the tracking event installer-set-ports through the tracker from InstallerFactory; the
 * screen and form environment are received but ignored.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_401 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
        // The console script that prints the configuration subtitle sends the same event name, so
        // both paths are counted under one name.
        InstallerFactory.getTracker().track(context, "installer-set-ports");
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        eval(
                (InstallerContext) args[0],
                (InstallerScreen) args[1],
                (FormEnvironment) args[2]
        );
        return null;
    }
}
