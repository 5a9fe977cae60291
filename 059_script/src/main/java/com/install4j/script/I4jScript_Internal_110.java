/*
 * Makes a form's text area read-only: evaluate casts its four positional arguments and hands them
 * to eval, which only turns off editing.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextArea;

public class I4jScript_Internal_110 extends Script {
public I4jScript_Internal_110() {}

protected Object evaluate(Object[] args) throws Exception {
  // Argument order is fixed (context, component, environment, text area); a shorter array or a
  // wrong type throws before eval runs.
  eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextArea)args[3]);
  return null;
}
private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea textArea) throws Exception {
	textArea.setEditable(false);
}
private static final long serialVersionUID = 1L;
}
