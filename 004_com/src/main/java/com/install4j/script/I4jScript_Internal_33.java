/*
 * Form action that forces the typical component. It clears pairEngine, selects typical and
 * deselects engine, so that exactly one component is selected, as the validation script requires
 * for a pass.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_33 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private void eval(InstallerContext context, FormComponent component, FormEnvironment environment) throws Exception {
	  // pairEngine is only ever set to true for the engine choice, so it is reset here when
	  // switching to typical.
	  context.setVariable("pairEngine", false);

	  // Unselect Engine Option
	  InstallationComponentSetup typical = (InstallationComponentSetup) context
	      .getInstallationComponentById("typical");
	  InstallationComponentSetup engine = (InstallationComponentSetup) context
	      .getInstallationComponentById("engine");
	  
	  typical.setSelected(true);
	  engine.setSelected(false); 
  }


	/**
	 * Returns null because this is an action with nothing to report, unlike the condition scripts
	 * that wrap a boolean.
	 */
	protected Object evaluate(Object[] args) throws Exception {
		eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2]);
		return null;
	}

  
}
