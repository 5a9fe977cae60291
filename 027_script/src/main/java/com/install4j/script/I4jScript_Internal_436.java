package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_436 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Hands the summary form component to the console handler when the installer runs in console
     * mode.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, com.install4j.api.screens.Console console) throws Exception
        {
        {
                // The handler's boolean result is returned unchanged.
                return InstallerFactory.getSummaryConsoleHandler().execute(context, component, environment, console);
            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.formcomponents.FormComponent component: defines the form component to which this script is applied
         * 	<li>com.install4j.api.formcomponents.FormEnvironment environment: provides access to the form component environment
         * 	<li>com.install4j.api.screens.Console console: gives access to the console user interface
         * </ul>
         * The method returns a boolean value.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context, component, environment and the Console, in that order; the
        // boolean result is wrapped for evaluate.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.formcomponents.FormComponent) scriptArgs[1], (com.install4j.api.formcomponents.FormEnvironment) scriptArgs[2], (com.install4j.api.screens.Console) scriptArgs[3]));
    }
}
