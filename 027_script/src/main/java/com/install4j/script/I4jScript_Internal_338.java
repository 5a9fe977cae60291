/*
 * Ticks a checkbox only when the apiPort installer variable is set and its text form is not "0";
 * evaluate then returns null.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

public class I4jScript_Internal_338 extends Script {
  private static final long serialVersionUID = 1L;
  private void eval(InstallerContext context, FormComponent screen, FormEnvironment formEnvironment, JCheckBox checkBoxComponent) throws Exception {
    Object port = context.getVariable("apiPort");
    // Null is checked first so toString is never called on it; a stored 0L or "0" leaves the box
    // cleared, while 8080 ticks it.
    checkBoxComponent.setSelected(port != null && !port.toString().equals("0"));
  }

  protected Object evaluate(Object[] objects) throws Exception {
    eval((InstallerContext) objects[0], (FormComponent) objects[1], (FormEnvironment) objects[2], (JCheckBox) objects[3]);
    return null;
  }

}
