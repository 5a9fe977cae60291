/*
 * Sets a label's text to the chosen feature names, taken from compiler variables: the NSE feature
 * name alone, or the NSC feature name followed by it when the component with id typical is
 * selected.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JLabel;

public class I4jScript_Internal_126 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JLabel formComponentComponent) throws Exception {
		// Starts from the NSE feature name, which stays on its own unless the typical component is
		// selected.
		String selectedText = context.getCompilerVariable("NSE_FEATURE_NAME");
		InstallationComponentSetup typical = context.getInstallationComponentById("typical");
		// The null check keeps the label working when no component has the id typical; example:
		// NSE value X, NSC value Y and typical selected give the text "Y, X".
		if (typical != null && typical.isSelected()) {
			selectedText = context.getCompilerVariable("NSC_FEATURE_NAME") + ", " + selectedText;
		}
		formComponentComponent.setText(selectedText);
    }
    protected Object evaluate(Object[] args) throws Exception {
      eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JLabel) args[3]);
      return null;
    }


}
