package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_424 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Runs the screen object's pre-activation step before the disable-plugins-for-major-upgrade
     * screen is shown.
     */
    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment environment) throws Exception
        {
        {
                // Context, screen and environment are passed through unchanged.
                InstallerFactory.getDisablePluginsForMajorUpgradeScreen().preActivation(context, screen, environment);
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
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context, screen and environment in that order; eval has no result,
        // so null is returned.
        eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.screens.InstallerScreen) scriptArgs[1], (com.install4j.api.formcomponents.FormEnvironment) scriptArgs[2]);
        return null;
    }
}
