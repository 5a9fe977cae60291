/*
 * Logs a message and moves the wizard straight to the screen whose id is InstallationScreen, then
 * returns true so the action counts as successful.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1061 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        com.install4j.api.Util.logInfo(null, "Jump to InstallationScreen");
        // The id must match a screen defined in the installer project for getScreenById to find it
        // before gotoScreen moves the wizard there.
        context.gotoScreen(context.getScreenById("InstallationScreen"));
        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
