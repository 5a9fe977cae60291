/*
 * Yields true unless the installer runs in console mode; evaluate unpacks four arguments and wraps
 * the boolean that eval returns.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_13649 extends Script {
  private static final long serialVersionUID = 1L;
  /**
   * The form component, environment and text area are unused, so only the context decides: a
   * console run gives false.
   */
  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea textArea) throws Exception {
        return !context.isConsole();
    }
  protected Object evaluate(Object[] args) throws Exception {
      // The argument order is fixed, so a shorter array or a wrongly typed entry throws.
      return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextArea)args[3]));
  }
}
