/*
 * Install4j script whose evaluate method casts its three arguments to context, screen and form
 * environment and passes them to eval, which turns off two wizard control buttons and returns
 * nothing to the caller.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

/**
 * Hides the Next and Cancel buttons of the wizard, if there is one.
 */
public class I4jScript_Internal_109 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext API_context, InstallerScreen API_screen, FormEnvironment API_env) throws Exception {
        WizardContext context = API_context.getWizardContext();
        // A null wizard context skips both calls, so in that case the script has no effect.
        if (context != null) {
            context.setControlButtonVisible(ControlButtonType.NEXT, false);
            context.setControlButtonVisible(ControlButtonType.CANCEL, false);
        }
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // The argument array must hold the three values in this order; a wrong type at any index
        // fails the cast before eval runs.
        eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
        return null;
    }
}
