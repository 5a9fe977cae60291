/*
 * Returns true only when the installer is not in console mode; evaluate casts four positional
 * arguments and boxes the boolean from eval.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_13650 extends Script {
  private static final long serialVersionUID = 1L;
  /**
   * Only the context is read, so a GUI run gives true and a console run gives false.
   */
  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea textArea) throws Exception {
        return !context.isConsole();
    }
  protected Object evaluate(Object[] args) throws Exception {
      // Index 0 must hold the context and index 3 the text area; a short array or mismatched type
      // throws.
      return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextArea)args[3]));
  }
}
