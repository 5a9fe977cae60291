/*
 * Condition for a label form component: false in a repair run, otherwise true only when a
 * component with id typical exists and is selected.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JLabel;

public class I4jScript_Internal_133 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JLabel formComponentComponent) throws Exception {
		// Repair is tested first, so a selected typical component still yields false during a
		// repair run.
		if (context.getBooleanVariable("Repair")) {
			return false;
		}
		InstallationComponentSetup installationComponentById = context.getInstallationComponentById("typical");
		// When no component has the id typical, the method falls through to false instead of
		// dereferencing null; example: Repair false and typical selected give true.
		if (installationComponentById != null) {
			return installationComponentById.isSelected();
		}
		return false;
    }
    protected Object evaluate(Object[] args) throws Exception {
      // Casts args in context, form component, environment, label order and wraps the boolean
      // result through PrimitiveWrapper.
      return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JLabel) args[3]));
    }


}
