/*
 * Hides a form component when the installer's boolean variable "isArchive" is true. evaluate casts
 * each entry of a positional argument array and passes them to eval, then returns null.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_643 extends Script {
  private static final long serialVersionUID = 1L;

  private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, javax.swing.ButtonGroup buttonGroup) throws Exception {
    // When the variable is false, visibility is left unchanged rather than set to true.
    if (context.getBooleanVariable("isArchive")) component.setVisible(false);
  }

  /**
   * params must hold context, component, environment and button group in that order, or a cast
   * throws ClassCastException.
   */
  protected Object evaluate(Object[] params) throws Exception {
    eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.formcomponents.FormComponent)params[1], (com.install4j.api.formcomponents.FormEnvironment)params[2], (javax.swing.ButtonGroup)params[3]);
    return null;
  }
}
