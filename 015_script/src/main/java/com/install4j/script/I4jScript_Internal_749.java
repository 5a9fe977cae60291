/*
 * Hides the wizard's Next and Cancel buttons for a screen. evaluate casts the context and screen
 * and returns null because eval produces nothing.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_749 extends Script
{
    private final static long serialVersionUID = 1;

    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen) throws Exception
    {
     com.install4j.api.context.WizardContext windowContext = context.getWizardContext();
     // The null check leaves everything unchanged when no wizard context is available, instead of
     // throwing on the setter calls.
     if (windowContext != null) {
        windowContext.setNextButtonVisible(false);
        windowContext.setCancelButtonVisible(false);
      }
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1]);
        return null;
    }
}
