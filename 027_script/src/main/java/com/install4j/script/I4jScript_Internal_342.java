/*
 * Makes the text area handed to the script read-only; the script returns no value.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;

public class I4jScript_Internal_342 extends com.install4j.runtime.installer.helper.Script {

	private static final long serialVersionUID = 1L;

	public I4jScript_Internal_342() {
	}

	private void eval(InstallerContext context, com.install4j.api.formcomponents.FormComponent install4jFormComponent, com.install4j.api.formcomponents.FormEnvironment install4jFormEnvironment, javax.swing.JTextArea textArea)
			throws Exception {
		// Editing is turned off, while the text stays visible and selectable.
		textArea.setEditable(false);
	}

	/**
	 * Four positional parameters: context, form component, form environment, JTextArea.
	 */
	protected Object evaluate(Object[] params) throws Exception {
		eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.formcomponents.FormComponent) params[1], (com.install4j.api.formcomponents.FormEnvironment) params[2],
				(javax.swing.JTextArea) params[3]);
		// With eval declared void there is nothing to wrap, so null is returned.
		return null;
	}
}
