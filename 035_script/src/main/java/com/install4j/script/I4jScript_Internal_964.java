package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

@SuppressWarnings("all")
public class I4jScript_Internal_964 extends Script {
	private void eval(final InstallerContext context,
                    final FormComponent formComponent,
                    final FormEnvironment formEnvironment,
                    final JCheckBox exampleCheckBox) throws Exception {
		// Visibility is only switched off here, never switched back on.
		if (Util.isMacOS()) {
			formComponent.setVisible(false);
		}
	}

	protected Object evaluate(final Object[] args) throws Exception {
		// Arguments arrive as context, component, environment and checkbox; the checkbox is not
		// read by eval, and the script result is always null.
		eval(((InstallerContext) args[0]),
		     ((FormComponent) args[1]),
		     ((FormEnvironment) args[2]),
		     ((JCheckBox) args[3]));
		return null;
	}

	private static final long serialVersionUID = 1L;
}
