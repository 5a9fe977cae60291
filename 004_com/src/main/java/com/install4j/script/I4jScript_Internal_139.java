/*
 * Reacts to a check box form component: it records the box's state in the variable launch, then
 * adjusts the check box of the form component with id 6215 based on which installation components
 * are chosen. With engine selected and pairEngine true it forces that box on and disables this
 * component; otherwise, with typical selected, it clears that box.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

public class I4jScript_Internal_139 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JCheckBox formComponentComponent) throws Exception {
		// The state is stored before anything else changes, so launch holds the user's choice even
		// when this component is then disabled.
		context.setVariable("launch", formComponentComponent.isSelected());
		// The engine branch takes precedence: example, engine and typical both selected with
		// pairEngine true give a checked box and a disabled component, while pairEngine false with
		// typical selected clears the box.
		if (context.getInstallationComponentById("engine").isSelected() && context.getBooleanVariable("pairEngine")) {
			// The Swing check box is the configuration object of the form component with id 6215,
			// cast to JCheckBox.
			JCheckBox startEngineCheckbox = (JCheckBox) environment.getFormComponentById("6215").getConfigurationObject();
			startEngineCheckbox.setSelected(true);
			// Disabling this form component keeps the user from changing it while the other box is
			// forced on.
			formComponent.setEnabled(false);
		} else if (context.getInstallationComponentById("typical").isSelected()) {
			JCheckBox startEngineCheckbox = (JCheckBox) environment.getFormComponentById("6215").getConfigurationObject();
            startEngineCheckbox.setSelected(false);
        }
    }
    protected Object evaluate(Object[] args) throws Exception {
      eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JCheckBox) args[3]);
      return null;
    }


}
