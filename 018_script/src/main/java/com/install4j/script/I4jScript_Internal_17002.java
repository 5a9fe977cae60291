/*
 * Yields true exactly when context.isConsole() is false; evaluate expects four parameters in
 * order, namely an InstallerContext, FormComponent, FormEnvironment and JTextArea, and casts each
 * before calling eval.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_17002 extends Script{
  private static final long serialVersionUID = 1L;
  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment formEnvironment, final javax.swing.JTextArea textArea) throws Exception {
      return !context.isConsole();}
  /**
   * A parameter array shorter than four elements throws ArrayIndexOutOfBoundsException here.
   */
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.formcomponents.FormComponent)params[1], (com.install4j.api.formcomponents.FormEnvironment)params[2], (javax.swing.JTextArea)params[3]));}
}
