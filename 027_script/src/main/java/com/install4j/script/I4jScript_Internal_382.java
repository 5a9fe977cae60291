/*
 * Pre-activation hook for the home-directory screen. In console mode it prints a prompt naming the
 * product, then asks the object from InstallerFactory.getHomeLocationScreen(context) to initialise
 * the screen, and finally records a tracking event.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_382 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context,com.install4j.api.screens.InstallerScreen screen,com.install4j.api.formcomponents.FormEnvironment sink) throws java.lang.Exception {
        if(context.isConsole()) {
            // The message key's text gets the compiler variable sys.shortName as its single
            // argument.
            Util.showMessage(context.getMessage("configure.installation.home.directory.screen.subtitle.console", new String[] {context.getCompilerVariable("sys.shortName")}));
        }

        // Initialisation comes before tracking, so a failure here stops the tracking event from
        // being sent.
        InstallerFactory.getHomeLocationScreen(context).initHomeDirectoryScreen();

        // The event key "installer-home-directory" identifies this screen, matching the
        // install-directory script's own key.
        InstallerFactory.getTracker().track(context,  "installer-home-directory");
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Casts the three positional arguments and returns null.
        eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.screens.InstallerScreen)arguments[1],(com.install4j.api.formcomponents.FormEnvironment)arguments[2]);return null;
    }
}
