/*
 * Form action that switches the selection to the engine component, deselecting typical and
 * selecting engine so the validation script counts exactly one component. Unlike the
 * typical-component action it leaves pairEngine alone; in GUI mode validation derives that flag
 * from communicationDirectionChoice.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_36 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private void eval(InstallerContext context, FormComponent component, FormEnvironment environment) throws Exception {
	  // Unselect Console Option
	  InstallationComponentSetup typical = (InstallationComponentSetup) context
	      .getInstallationComponentById("typical");
	  InstallationComponentSetup engine = (InstallationComponentSetup) context
	      .getInstallationComponentById("engine");

	  typical.setSelected(false);
	  engine.setSelected(true);

  }


	protected Object evaluate(Object[] args) throws Exception {
		// Returns null because the action produces no result for the runtime to use.
		eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2]);
		return null;
	}

  
}
