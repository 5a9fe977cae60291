package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_433 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Shows the label only for a new installation, so it stays hidden when the installation is not
     * new.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, javax.swing.JLabel jLabel) throws Exception
        {
        {
                // The installation details are looked up from the context on each call.
                return InstallationDetails.getInstance(context).isNewInstall();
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
