/*
 * Reports whether the installer runs in console mode; the result is boxed for the runtime.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_64 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment) throws Exception {
// Returns true only in console mode, so whatever this condition guards applies to text mode and
// not to GUI or unattended runs unless the runtime counts those as console.
return context.isConsole();
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormComponent)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2]));
  }
}
