/*
 * Shows a checkbox form component only on Windows and hides it elsewhere; evaluate unpacks
 * positional arguments, then eval sets visibility.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

public class I4jScript_Internal_8 extends Script {
  private static final long serialVersionUID = 1;

  private void eval(InstallerContext context, FormComponent component, FormEnvironment environment,
      JCheckBox container) throws Exception {
    // Passing the platform test's result directly hides the component on other systems rather than
    // leaving it unchanged.
    component.setVisible(Util.isWindows());

  }

  protected Object evaluate(Object[] arguments) throws Exception {
    final InstallerContext context = (InstallerContext) arguments[0];
    final FormComponent component = (FormComponent) arguments[1];
    final FormEnvironment environment = (FormEnvironment) arguments[2];
    final JCheckBox container = (JCheckBox) arguments[3];
    eval(context, component, environment, container);
    // Returns null because the work is the visibility side effect, not a value.
    return null;
  }
}
