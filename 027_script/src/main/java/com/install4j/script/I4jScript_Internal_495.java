/*
 * Hides the Next and Previous control buttons through the wizard context, then advances the wizard
 * by one screen.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

/**
 * Utility that hides the navigation buttons and moves on to the next screen
 */
public class I4jScript_Internal_495 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Both buttons are hidden before goForward is called, so the user cannot navigate by hand
     * while the wizard moves forward.
     */
    private void eval(final InstallerContext context, final InstallerScreen screen, final FormEnvironment environment) throws Exception {
        context.getWizardContext().setControlButtonVisible(ControlButtonType.NEXT, false);
        context.getWizardContext().setControlButtonVisible(ControlButtonType.PREVIOUS, false);
        // The count of 1 moves exactly one screen ahead.
        context.goForward(1, true, true);
    }

    /**
     * Nothing is returned to the caller; evaluate yields null.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]);
        return null;
    }
}
