package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.atlassian.bitbucket.installer.validation.HardValidationException;
import com.install4j.api.Util;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_418 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Copies the app.install.service choice into the installation details and returns false if it is rejected.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment environment) throws Exception
        {
        {
                InstallationDetails details = (InstallationDetails) context.getVariable("installation.details");
                try {
                    // A HardValidationException is the only exception handled here; any other
                    // exception from the setter propagates out of eval.
                    details.setInstallService(context.getBooleanVariable("app.install.service"));
                } catch (HardValidationException e) {
                    // The installer's short name is passed as the single message argument.
                    Util.showErrorMessage(context.getMessage(e.getMessageKey(), new String[]{context.getCompilerVariable("sys.shortName")}));
                    return false;
                }
                // Only a validation error blocks leaving the screen here.
                return true;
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
         * The method returns false if the service choice is rejected, true otherwise.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context, screen and environment in that order.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.screens.InstallerScreen) scriptArgs[1], (com.install4j.api.formcomponents.FormEnvironment) scriptArgs[2]));
    }
}
