/*
 * Radio-button condition that returns true only when the installer is not in console mode, so its
 * button belongs to the graphical form. Text-mode runs instead get the numbered prompt from the
 * console selection script.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JRadioButton;

public class I4jScript_Internal_37 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, JRadioButton button) throws Exception {
	  return !context.isConsole();
  }


	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JRadioButton) args[3]));
	}

  
}
