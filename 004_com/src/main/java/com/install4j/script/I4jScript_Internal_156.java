/*
 * Hides the wizard's Cancel button; the script receives the installer context, the current screen
 * and its form environment, but only the context is used.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_156 extends Script {
	private static final long serialVersionUID = 1L;
	
		private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen form, com.install4j.api.formcomponents.FormEnvironment environment) throws Exception {
					context.getWizardContext().setControlButtonVisible(com.install4j.api.context.ControlButtonType.CANCEL, false);
		}

		protected Object evaluate(Object[] arguments) throws Exception {
			eval(
			(com.install4j.api.context.InstallerContext)arguments[0],
			(com.install4j.api.screens.InstallerScreen)arguments[1],
			(com.install4j.api.formcomponents.FormEnvironment)arguments[2]
			);
			// The script has no result, so null is returned to the runtime.
			return null;
		}

	}
