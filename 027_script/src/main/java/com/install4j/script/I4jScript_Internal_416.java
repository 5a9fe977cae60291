package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_416 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Whether the install-as-service screen is shown depends entirely on the screen object built
     * for this context.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen) throws Exception
        {
        {
                return InstallerFactory.getInstallAsServiceScreen(context).shouldShowScreen();
            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.screens.InstallerScreen screen: defines the screen for which this script is executed
         * </ul>
         * The method returns a boolean value.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context and screen in that order; the boolean is wrapped because
        // evaluate returns Object.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.screens.InstallerScreen) scriptArgs[1]));
    }
}
