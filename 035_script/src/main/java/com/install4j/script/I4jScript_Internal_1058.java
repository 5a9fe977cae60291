/*
 * Disables the wizard's Cancel button when this screen script runs, so the user can no longer
 * cancel from here. Nothing in this script turns it back on.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1058 extends Script {
	private static final long serialVersionUID = 1L;

	private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment environment) throws Exception {
		context.getWizardContext().setControlButtonEnabled(ControlButtonType.CANCEL, false);
	}

	protected Object evaluate(final Object[] args) throws Exception {
		eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
		return null;
	}
}
