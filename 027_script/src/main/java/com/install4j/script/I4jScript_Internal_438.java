package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_438 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Creates the home directory if it does not exist and returns the installation script's
     * result.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
        {
        {
                return InstallerFactory.getInstallationScript(context).createHomeDirectoryIfMissing();
            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.actions.InstallAction action: defines the action in which this script is executed
         * </ul>
         * The method returns a boolean value.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context and action in that order; the boolean result is wrapped.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.actions.InstallAction) scriptArgs[1]));
    }
}
