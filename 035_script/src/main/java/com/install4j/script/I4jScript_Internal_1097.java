/*
 * Screen script that hides the Next and Previous control buttons and then moves the wizard forward
 * by one screen.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1097 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext installerContext, InstallerScreen thisObject, com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws Exception {

        // The buttons are hidden before moving on, so the user cannot navigate while the screen is
        // being left.
        installerContext.getWizardContext().setControlButtonVisible(ControlButtonType.NEXT, false);
        installerContext.getWizardContext().setControlButtonVisible(ControlButtonType.PREVIOUS, false);
        // Advances exactly one screen; the two true flags are passed through to the install4j
        // context unchanged.
        installerContext.goForward(1, true, true);
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1], (com.install4j.api.formcomponents.FormEnvironment) arguments[2]);
        // eval is void, so null is returned to the runtime.
        return null;
    }
}
