package com.install4j.script;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_426 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * The component is shown in GUI mode and hidden in console mode.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormEnvironment environment) throws Exception
        {
        {
                // Console mode is the only condition checked.
                return !context.isConsole();
            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.formcomponents.FormEnvironment environment: provides access to the form component environment
         * </ul>
         * The method returns true unless the installer runs in console mode.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context and environment in that order; the boolean result is
        // wrapped.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.formcomponents.FormEnvironment) scriptArgs[1]));
    }
}
