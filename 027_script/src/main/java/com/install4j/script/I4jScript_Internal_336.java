/*
 * Shows a console OK/Cancel prompt built from the localized "ConsoleWelcomeLabel" message with the
 * application name filled in, and returns the answer as a boolean.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_336 extends com.install4j.runtime.installer.helper.Script {

	private static final long serialVersionUID = 1L;

	public I4jScript_Internal_336() {
	}

	private boolean eval(InstallerContext context, com.install4j.api.formcomponents.FormComponent install4jFormComponent, com.install4j.api.formcomponents.FormEnvironment install4jFormEnvironment, com.install4j.api.screens.Console install4jConsole) throws Exception {
		// The application name is passed as the only message argument, and true is passed as the
		// second argument of askOkCancel.
		return install4jConsole.askOkCancel(context.getMessage("ConsoleWelcomeLabel", new Object[] { context.getApplicationName() }), true);
	}

	protected Object evaluate(Object[] params) throws Exception {
		// Four positional parameters in order: context, form component, form environment, console;
		// a mismatched type throws ClassCastException.
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.formcomponents.FormComponent) params[1], (com.install4j.api.formcomponents.FormEnvironment) params[2],
				(com.install4j.api.screens.Console) params[3]));
	}
}
