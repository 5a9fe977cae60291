/*
 * Hides the wizard's Next and Cancel buttons on the current screen. The Previous button is not
 * touched.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_299 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment environment) throws java.lang.Exception {
        /*  Vorbereiten WizardContext  */
        com.install4j.api.context.WizardContext wizardContext = context.getWizardContext();
        /*  Verteckt NEXT Button  */
        wizardContext.setControlButtonVisible(com.install4j.api.context.ControlButtonType.NEXT, false);
        /*  Verteckt CANCLE Button  */
        wizardContext.setControlButtonVisible(com.install4j.api.context.ControlButtonType.CANCEL, false);
    }

    /**
     * Expects the arguments context, screen and form environment in this order, and returns null.
     */
    protected Object evaluate(Object[] args) throws Exception {
        eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.screens.InstallerScreen) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2]);
        return null;
    }

}
