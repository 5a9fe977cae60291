/*
 * Form component script that evaluates to true only when context.isConsole() is false; evaluate
 * casts vals[0] to vals[3] to the context, form component, form environment and JTextArea, and of
 * these only the context is read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_2059 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, JTextArea formComponent) throws Exception {
    return !context.isConsole();
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (FormComponent)vals[1], (FormEnvironment)vals[2], (JTextArea)vals[3]));
  }

}
