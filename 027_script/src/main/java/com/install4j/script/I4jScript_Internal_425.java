package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_425 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Validates the disable-plugins-for-major-upgrade screen through the same factory object that
     * displays it.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment environment) throws Exception
        {
        {
                // Whatever result the screen object returns is passed straight through as this
                // screen's validation result.
                return InstallerFactory.getDisablePluginsForMajorUpgradeScreen().validate(context, screen, environment);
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
         * The method returns the result of the screen's validation.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context, screen and environment in that order; the boolean result
        // is wrapped.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.screens.InstallerScreen) scriptArgs[1], (com.install4j.api.formcomponents.FormEnvironment) scriptArgs[2]));
    }
}
