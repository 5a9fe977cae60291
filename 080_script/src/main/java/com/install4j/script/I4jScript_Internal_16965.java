/*
 * Yields true only when the installer runs outside console mode, serving as a condition for a form
 * component; evaluate casts the four-entry parameter array and forwards it to eval.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_16965 extends Script {
  private static final long serialVersionUID = 1;
  private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, JTextArea textArea) throws Exception {
    
    return !context.isConsole();
    
  }
  protected Object evaluate(Object[] parameters) throws Exception {
    // The slot order matters: 0 must be the context, 1 the component, 2 the environment and 3 the
    // text area, or a cast fails.
    Object returnValue = eval(
      (InstallerContext)(parameters[0]),
      (FormComponent)(parameters[1]),
      (FormEnvironment)(parameters[2]),
      (javax.swing.JTextArea)(parameters[3])
    );
    return (returnValue instanceof Boolean) ? PrimitiveWrapper.wrap((Boolean)(returnValue)) : returnValue;
  }
}
