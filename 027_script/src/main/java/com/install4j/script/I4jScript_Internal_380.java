/*
 * Pre-activation hook for the installation-directory screen. In console mode it first prints a
 * prompt naming the product, then records a tracking event for this screen, and finally has the
 * InstallationDetails stored under "installation.details" record the installation type.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_380 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context,com.install4j.api.screens.InstallerScreen screen,com.install4j.api.formcomponents.FormEnvironment sink) throws java.lang.Exception {
        // The prompt is printed only on the console; other modes skip straight to tracking.
        if(context.isConsole()) {
            // getMessage fills the "SelectDirDescConsole" text with the compiler variable
            // sys.shortName as its single argument.
            Util.showMessage(context.getMessage("SelectDirDescConsole", new String[] {context.getCompilerVariable("sys.shortName")}));
        }

        // The event key "installer-install-directory" marks this screen; the home-directory script
        // uses "installer-home-directory".
        InstallerFactory.getTracker().track(context,  "installer-install-directory");

        // The variable must already hold an InstallationDetails: a value of another type fails the
        // cast, and null makes the next call throw NullPointerException.
        InstallationDetails installationDetails = (InstallationDetails) context.getVariable("installation.details");
        installationDetails.trackInstallationType(context);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Casts the three positional arguments and returns null.
        eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.screens.InstallerScreen)arguments[1],(com.install4j.api.formcomponents.FormEnvironment)arguments[2]);return null;
    }
}
