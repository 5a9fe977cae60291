package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.atlassian.bitbucket.installer.InstallationException;
import com.atlassian.bitbucket.installer.InstallerFactory;
import com.atlassian.bitbucket.installer.validation.SoftValidationException;
import com.install4j.api.Util;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_414 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Stores the HTTP port chosen on the screen in the installation details and returns whether
     * the installer may leave the screen.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment environment) throws Exception
        {
        {
                final int port;
                // Any portChoice other than the exact text "default" is taken as a custom port,
                // read from httpPort.
                boolean defaultPort = "default".equals(context.getVariable("portChoice"));
                if (defaultPort) {
                    // The usage event is recorded only on the default-port branch.
                    InstallerFactory.getTracker().track(context, "installer-custom-ports");
                    port = 7990;
                } else {
                    port = Integer.valueOf((String) context.getVariable("httpPort"));
                }

                Util.logInfo(null, "The port number for http is : "+(new Integer(port)).toString());
                InstallationDetails details = (InstallationDetails) context.getVariable("installation.details");
                try {
                    // The second argument tells the details whether the installer runs with full
                    // admin rights.
                    return details.setApplicationPort(port, Util.hasFullAdminRights());
                } catch (SoftValidationException e) {
                    // A soft validation failure only warns, and returning true lets the user
                    // continue.
                    Util.showWarningMessage(context.getMessage(e.getMessageKey()));
                    return true;
                } catch (InstallationException e) {
                    // An installation failure shows the error and returns false, which keeps the
                    // user on the screen.
                    Util.showErrorMessage(context.getMessage(e.getMessageKey()));
                    return false;
                }
            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.screens.InstallerScreen screen: defines the screen for which this script is executed
         * 	<li>com.install4j.api.formcomponents.FormEnvironment environment: provides access to the form component environment
         * </ul>
         * The method returns a boolean value.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context, screen and environment in that order; any other type fails
        // the cast with ClassCastException.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.screens.InstallerScreen) scriptArgs[1], (com.install4j.api.formcomponents.FormEnvironment) scriptArgs[2]));
    }
}
