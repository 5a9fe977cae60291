package com.install4j.script;

import com.install4j.api.Util;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_422 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Shows the screen only when stash.user.query.result is 0 and the installer has full admin
     * rights.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen) throws Exception
        {
        {
                // The variable must be set to an Integer: if it is null, unboxing throws
                // NullPointerException, and any other type throws ClassCastException.
                if ((Integer) context.getVariable("stash.user.query.result") == 0 && Util.hasFullAdminRights()) {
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
         * 	<li>com.install4j.api.screens.InstallerScreen screen: defines the screen for which this script is executed
         * </ul>
         * The method returns a boolean value that determines if the screen should be displayed or not.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context and screen in that order.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.screens.InstallerScreen) scriptArgs[1]));
    }
}
