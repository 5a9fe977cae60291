package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_432 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Decides whether the missing Git confirmation action runs, using the same object that runs
     * it.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
        {
        {
                // A false result skips the action.
                return InstallerFactory.getMissingGitConfirmationScriptAction().shouldExecute(context, action);
            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.actions.InstallAction action: defines the action in which this script is executed
         * </ul>
         * The method returns a boolean value which determines whether the action is executed.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context and action in that order; the boolean result is wrapped for
        // evaluate.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.actions.InstallAction) scriptArgs[1]));
    }
}
