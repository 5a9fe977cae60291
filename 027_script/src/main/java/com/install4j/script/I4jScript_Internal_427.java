package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_427 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Passes a checkbox selection change on to the disable-plugins-for-major-upgrade checkbox
     * handler.
     */
    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, boolean value) throws Exception
        {
        {
                // The value is the new selection state.
                InstallerFactory.getDisablePluginsForMajorUpgradeFormCheckBox().onSelect(context, component, environment, value);
            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.formcomponents.FormComponent component: defines the form component to which this script is applied
         * 	<li>com.install4j.api.formcomponents.FormEnvironment environment: provides access to the form component environment
         * 	<li>boolean value: the current selection state
         * </ul>
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // The fourth argument must be a non-null Boolean: it is unboxed for eval, and null would
        // throw NullPointerException. eval has no result, so null is returned.
        eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.formcomponents.FormComponent) scriptArgs[1], (com.install4j.api.formcomponents.FormEnvironment) scriptArgs[2], (java.lang.Boolean) scriptArgs[3]);
        return null;
    }
}
