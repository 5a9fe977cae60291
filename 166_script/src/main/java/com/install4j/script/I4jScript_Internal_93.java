/*
 * Hides the wizard's Next and Cancel buttons when a script call supplies an installer context that
 * has a wizard context.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_93 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment ) throws Exception {
        WizardContext wc = context.getWizardContext();
        // With no wizard context, nothing is hidden and the script does nothing.
        if (wc != null) {
            wc.setControlButtonVisible(ControlButtonType.NEXT, false);
            wc.setControlButtonVisible(ControlButtonType.CANCEL, false);
        }
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // The arguments must arrive as context, screen and form environment in that order, or the
        // casts fail; the script always returns null.
        eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]);
        return null;
    }

}
