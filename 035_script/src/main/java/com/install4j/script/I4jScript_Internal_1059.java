/*
 * Hides the Next and Previous buttons without disabling them, then moves the wizard forward one
 * screen straight away. This screen acts as a pass-through step the user never interacts with.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1059 extends Script {
	private static final long serialVersionUID = 1L;

	private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment environment) throws Exception {
		//hide navigation buttons but still allow them to work (do not disable them)
		context.getWizardContext().setControlButtonVisible(ControlButtonType.NEXT, false);
		context.getWizardContext().setControlButtonVisible(ControlButtonType.PREVIOUS, false);
		// The buttons are hidden before the move, so they are not shown again while the wizard
		// advances by one screen.
		context.goForward(1, true, true);
	}

	protected Object evaluate(final Object[] args) throws Exception {
		eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
		return null;
	}
}
