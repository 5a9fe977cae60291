/*
 * Form condition that is true only when the installer runs in console mode, so the element it
 * guards appears only in text mode. It is the opposite of the GUI-only radio-button conditions.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_32 extends Script {

  private static final long serialVersionUID = 1L;

  public I4jScript_Internal_32() {
  }

  private boolean eval(InstallerContext context, FormComponent component,
      FormEnvironment environment) throws Exception {
	  return context.isConsole();
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
    // The runtime must pass context, component and environment in that order; if a different type
    // is passed, its cast throws ClassCastException.
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0],
                                      (FormComponent) args[1],
                                      (FormEnvironment) args[2]));
  }

}
