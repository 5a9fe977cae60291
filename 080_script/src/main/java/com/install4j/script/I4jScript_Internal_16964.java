/*
 * Decides a true/false condition for a form component: it yields true when the installer is not
 * running in console mode. The runtime calls evaluate with a positional parameter array, which is
 * cast and handed to eval.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_16964 extends Script {
  private static final long serialVersionUID = 1;
  private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, JTextArea textArea) throws Exception {
    
    // Only the context is read; the component, environment and text area are ignored.
    return !context.isConsole();
    
  }
  protected Object evaluate(Object[] parameters) throws Exception {
    Object returnValue = eval(
      (InstallerContext)(parameters[0]),
      (FormComponent)(parameters[1]),
      (FormEnvironment)(parameters[2]),
      (javax.swing.JTextArea)(parameters[3])
    );
    return (returnValue instanceof Boolean) ? PrimitiveWrapper.wrap((Boolean)(returnValue)) : returnValue;
  }
}
