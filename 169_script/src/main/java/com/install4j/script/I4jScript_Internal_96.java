package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

/**
 * Script that hides the Next and Cancel buttons of the wizard, if a wizard is present.
 *
 * The arguments are the {@link InstallerContext}, the {@link InstallerScreen} and the {@link FormEnvironment}.
 */
public class I4jScript_Internal_96 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, InstallerScreen form, FormEnvironment eventSource) throws Exception {
        WizardContext wizardContext = context.getWizardContext();
        // With no wizard context the script changes nothing; calling through null would throw.
        if (wizardContext != null) {
            // Only Next and Cancel are hidden; other buttons keep their state.
            wizardContext.setControlButtonVisible(ControlButtonType.NEXT, false);
            wizardContext.setControlButtonVisible(ControlButtonType.CANCEL, false);
        }
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        // Callers must pass at least three arguments in this order, or the casts and indexing
        // throw.
        eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]);
        return null;
    }
}
