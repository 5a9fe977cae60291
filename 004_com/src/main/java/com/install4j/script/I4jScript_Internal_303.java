/*
 * Hides the Next and Previous buttons and then moves the installer forward one screen, with
 * condition checks and actions enabled.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_303 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment environment) throws java.lang.Exception {
        /*  Verteckt NEXT Button  */
        context.getWizardContext().setControlButtonVisible(com.install4j.api.context.ControlButtonType.NEXT, false);
        /*  Verteckt ZURÜCK Button  */
        context.getWizardContext().setControlButtonVisible(com.install4j.api.context.ControlButtonType.PREVIOUS, false);
        /*  Next Fomular  */
        context.goForward(1, true, true);
    }

    /**
     * Arguments are context, screen and form environment. No value is returned beyond null.
     */
    protected Object evaluate(Object[] args) throws Exception {
        eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.screens.InstallerScreen) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2]);
        return null;
    }

}
