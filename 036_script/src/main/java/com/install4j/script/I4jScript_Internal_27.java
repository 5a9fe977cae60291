/*
 * Hides the installer wizard's Next and Cancel buttons through the wizard context. The evaluate
 * entry point casts the three runtime arguments in order and returns null, since eval yields no
 * value.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_27 extends Script
{
    private static final long serialVersionUID = 1L;

    private void eval(final InstallerContext installerContext, final InstallerScreen installerScreen, final FormEnvironment formEnvironment) throws Exception {
        final WizardContext wizardContext = installerContext.getWizardContext();
        wizardContext.setNextButtonVisible(false);
        wizardContext.setCancelButtonVisible(false);
    }

    protected Object evaluate(final Object[] array) throws Exception {
        // The array order must be context, screen, then form environment, or the casts fail.
        this.eval((InstallerContext)array[0], (InstallerScreen)array[1], (FormEnvironment)array[2]);
        return null;
    }
}
