/*
 * Hides the wizard's Next and Cancel buttons when run with an installer context, screen and form
 * environment.
 */
package com.install4j.script;

public class I4jScript_Internal_195 extends com.install4j.runtime.installer.helper.Script {
  private static final long serialVersionUID = 1L;


    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment environment) throws Exception {


        com.install4j.api.context.WizardContext wizardContext = context.getWizardContext();
        // Without a wizard context, both buttons are left as they are and no exception is raised.
        if(wizardContext != null) {
            wizardContext.setNextButtonVisible(false);
            wizardContext.setCancelButtonVisible(false);
        }
    }

    
    protected Object evaluate(Object[] untypedParameters) throws Exception {
	// Slots 0 to 2 must hold the context, screen and form environment in that order, or a cast
	// fails.
	eval((com.install4j.api.context.InstallerContext) (untypedParameters[0]), (com.install4j.api.screens.InstallerScreen) (untypedParameters[1]), (com.install4j.api.formcomponents.FormEnvironment) (untypedParameters[2]));
	// The script produces no value, so null is returned.
	return null;
    }
}
