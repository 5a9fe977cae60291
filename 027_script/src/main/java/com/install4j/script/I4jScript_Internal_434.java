package com.install4j.script;

import com.install4j.api.Util;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_434 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Shows the service label only when not on macOS and app.service.label.visible is true.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, javax.swing.JLabel jLabel) throws Exception
        {
        {
                // Because the check short-circuits, the variable is never read on macOS.
                if (!Util.isMacOS() && context.getBooleanVariable("app.service.label.visible")) {
                    return true;
                } else {
                    return false;
                }

            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.formcomponents.FormComponent component: defines the form component to which this script is applied
         * 	<li>com.install4j.api.formcomponents.FormEnvironment environment: provides access to the form component environment
         * 	<li>javax.swing.JLabel jLabel: the label of the form component
         * </ul>
         * The method returns true if the component should be shown and false if not.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context, component, environment and the JLabel, in that order; the
        // boolean result is wrapped.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.formcomponents.FormComponent) scriptArgs[1], (com.install4j.api.formcomponents.FormEnvironment) scriptArgs[2], (javax.swing.JLabel) scriptArgs[3]));
    }
}
