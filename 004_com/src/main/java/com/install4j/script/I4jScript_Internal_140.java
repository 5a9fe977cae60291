/*
 * Condition for a check box form component that is true only on Linux, when either the typical
 * component is selected or the engine component is selected with the installer variable pairEngine
 * true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_140 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JCheckBox formComponentComponent) throws Exception {
		// Both components are looked up before the platform test, so these lookups run on every
		// system.
		InstallationComponentSetup installationComponentById = context.getInstallationComponentById("typical");
		InstallationComponentSetup engineComponent = context.getInstallationComponentById("engine");
		// Short-circuit order: Linux first, then typical, then engine with pairEngine. Example:
		// Linux, typical unselected, engine selected and pairEngine true give true; the same
		// choices on another system give false.
		if (Util.isLinux() && (installationComponentById.isSelected() || (engineComponent.isSelected() && context.getBooleanVariable("pairEngine")))) {
			return true;
		}
		return false;
    }
    protected Object evaluate(Object[] args) throws Exception {
      // Casts args in context, form component, environment, check box order and wraps the boolean
      // result through PrimitiveWrapper.
      return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JCheckBox) args[3]));
    }


}
