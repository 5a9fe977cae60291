/*
 * Yields true only when the installer is not in console mode: evaluate casts four positional
 * arguments, eval checks the context, and the boolean is wrapped as an Object for the Script base
 * class.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_3149 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea explainText) throws Exception {
    return !context.isConsole();
  }

  /**
   * Arguments need at least four entries in this order; a shorter array or a wrong type throws
   * while indexing or casting, before eval runs.
   */
  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (FormComponent)arguments[1], (FormEnvironment)arguments[2], (JTextArea)arguments[3]));
  }
}
