/*
 * Screen script that hides the Next and Previous buttons through the wizard context and then moves
 * the wizard forward by one screen, so the user never navigates away from this screen by hand.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_17127
extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext installerContext, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
        // Nothing in this script makes the buttons visible again after hiding them.
        installerContext.getWizardContext().setControlButtonVisible(ControlButtonType.NEXT, false);
        installerContext.getWizardContext().setControlButtonVisible(ControlButtonType.PREVIOUS, false);
        installerContext.goForward(1, true, true);
    }

    /**
     * The script has no result, so after eval runs it returns null to the runtime.
     */
    protected Object evaluate(Object[] objectArray) throws Exception {
        this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallerScreen)((InstallerScreen)objectArray[1]), (FormEnvironment)((FormEnvironment)objectArray[2]));
        return null;
    }
}
