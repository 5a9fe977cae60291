package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_423 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Whether the disable-plugins-for-major-upgrade screen is displayed is decided by the
     * factory's screen object.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen) throws Exception
        {
        {
                // The same object also prepares and validates this screen in the scripts that
                // follow.
                return InstallerFactory.getDisablePluginsForMajorUpgradeScreen().shouldDisplay(context, screen);
            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.screens.InstallerScreen screen: defines the screen for which this script is executed
         * </ul>
         * The method returns a boolean value that determines if the screen should be displayed or not.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context and screen in that order; the boolean result is wrapped.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.screens.InstallerScreen) scriptArgs[1]));
    }
}
