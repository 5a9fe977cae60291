/*
 * Turns off the Cancel control button through the wizard context so it can no longer be clicked on
 * the current wizard.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

/**
 * Utility that disables the cancel button.
 */
public class I4jScript_Internal_494 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The button is disabled, not hidden, so it stays visible but inactive.
     */
    private void eval(final InstallerContext context, final InstallerScreen screen, final FormEnvironment environment) throws Exception {
        context.getWizardContext().setControlButtonEnabled(ControlButtonType.CANCEL, false);
    }

    /**
     * The script has no result, so evaluate returns null once the button state is set.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]);
        return null;
    }
}
