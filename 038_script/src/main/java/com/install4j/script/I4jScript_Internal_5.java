/*
 * Answers true only when the installer is not in console mode; evaluate unpacks positional
 * arguments and passes them to eval.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_5 extends Script {
  private static final long serialVersionUID = 1;

  private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment,
      JTextArea container) throws Exception {
    return !context.isConsole();

  }

  protected Object evaluate(Object[] arguments) throws Exception {
    // Needs at least four arguments in this order; a shorter array or a wrong type throws before
    // eval runs.
    final InstallerContext context = (InstallerContext) arguments[0];
    final FormComponent component = (FormComponent) arguments[1];
    final FormEnvironment environment = (FormEnvironment) arguments[2];
    final JTextArea container = (JTextArea) arguments[3];
    final boolean result = eval(context, component, environment, container);
    // Boxed via PrimitiveWrapper because evaluate returns an Object.
    return PrimitiveWrapper.wrap(result);
  }
}
