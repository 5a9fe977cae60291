package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_428 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Hands the checkbox to the disable-plugins-for-major-upgrade handler so it can set up its
     * initial state.
     */
    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, javax.swing.JCheckBox checkbox) throws Exception
        {
        {
                // The handler receives the same Swing checkbox that the form shows.
                InstallerFactory.getDisablePluginsForMajorUpgradeFormCheckBox().initialize(context, component, environment, checkbox);
            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.formcomponents.FormComponent component: defines the form component to which this script is applied
         * 	<li>com.install4j.api.formcomponents.FormEnvironment environment: provides access to the form component environment
         * 	<li>javax.swing.JCheckBox checkbox: the check box of the form component
         * </ul>
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context, component, environment and the JCheckBox, in that order;
        // eval has no result, so null is returned.
        eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.formcomponents.FormComponent) scriptArgs[1], (com.install4j.api.formcomponents.FormEnvironment) scriptArgs[2], (javax.swing.JCheckBox) scriptArgs[3]);
        return null;
    }
}
