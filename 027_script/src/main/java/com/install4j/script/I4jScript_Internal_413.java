/*
 * Prints the console configuration subtitle and then sends the installer-set-ports tracking event,
 * the same event that the three-argument port tracking script records.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_413 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
        // The message key is formatted with one argument, the compiler variable sys.shortName,
        // passed as a single-element String array.
        Util.showMessage(
                context.getMessage("configure.installation.subtitle.console",
                        new String[]{context.getCompilerVariable("sys.shortName")}));
        // Tracking follows the message, so if showMessage throws an exception, no event is sent.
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
