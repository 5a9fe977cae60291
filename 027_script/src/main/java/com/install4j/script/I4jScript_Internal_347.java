/*
 * Returns true only when the installer runs on Linux, as a condition evaluated for a label form
 * component.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_347 extends com.install4j.runtime.installer.helper.Script {

	private static final long serialVersionUID = 1L;

	public I4jScript_Internal_347() {
	}

	private boolean eval(InstallerContext context, com.install4j.api.formcomponents.FormComponent install4jFormComponent, com.install4j.api.formcomponents.FormEnvironment install4jFormEnvironment, javax.swing.JLabel label) throws Exception {
		// The result follows the current platform through Util.isLinux and reads nothing from the
		// context.
		return Util.isLinux();
	}

	protected Object evaluate(Object[] params) throws Exception {
		// Parameters by position: context, form component, form environment, and a JLabel at
		// params[3]; other types throw ClassCastException.
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.formcomponents.FormComponent) params[1], (com.install4j.api.formcomponents.FormEnvironment) params[2],
				(javax.swing.JLabel) params[3]));
	}
}
