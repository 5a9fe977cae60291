/*
 * Pre-activation hook for a screen that forwards the context, screen and form environment to
 * InstallerFactory.getSelectInstallationTypeFormScreen().preActivation before the screen is shown.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_361 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context,com.install4j.api.screens.InstallerScreen screen,com.install4j.api.formcomponents.FormEnvironment sink) throws java.lang.Exception {
        // The delegate receives the arguments in the order install4j supplied them; this script
        // adds no checks of its own.
        InstallerFactory.getSelectInstallationTypeFormScreen().preActivation(context, screen, sink);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Positions 0 to 2 must hold the context, screen and form environment; null is returned
        // because pre-activation has no result.
        eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.screens.InstallerScreen)arguments[1],(com.install4j.api.formcomponents.FormEnvironment)arguments[2]);return null;
    }
}
