/*
 * Disables a form component when the installer runs in console mode. evaluate casts each
 * positional argument, hands them to eval and returns null.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_645 extends Script {
  private static final long serialVersionUID = 1L;

  private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, javax.swing.JLabel label) throws Exception {
    // Outside console mode the component's enabled state is left untouched rather than forced on.
    if (context.isConsole()) component.setEnabled(false);
  }

  /**
   * params must hold context, component, environment and label in that order, or a cast throws
   * ClassCastException.
   */
  protected Object evaluate(Object[] params) throws Exception {
    eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.formcomponents.FormComponent)params[1], (com.install4j.api.formcomponents.FormEnvironment)params[2], (javax.swing.JLabel)params[3]);
    return null;
  }
}
