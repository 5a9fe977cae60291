/*
 * Turns off the Cancel button through the wizard context when this installer screen action runs.
 * evaluate casts context, screen and form environment from the first three parameters, calls eval,
 * and returns null because there is no result.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_649 extends Script {
    private void eval(InstallerContext context, InstallerScreen currentScreen, FormEnvironment formEnvironment) throws Exception {

        context.getWizardContext().setControlButtonEnabled(ControlButtonType.CANCEL, false);
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        eval((InstallerContext)parameters[0], (InstallerScreen)parameters[1], (FormEnvironment)parameters[2]);
        return null;
    }

    private static final long serialVersionUID = 1L;
}
