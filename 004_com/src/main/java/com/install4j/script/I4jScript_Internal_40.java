/*
 * Returns whether Util reports Windows XP or later as the boolean condition for a check box form
 * component, after evaluate casts its four positional arguments.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_40 extends Script {
  private static final long serialVersionUID = 1L;

  /**
   * The four parameters go unused, so no form state changes the result.
   */
  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JCheckBox checkBox) throws Exception {
  return Util.isAtLeastWindowsXP();
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
    InstallerContext context = (InstallerContext) args[0];
    FormComponent formComponent = (FormComponent) args[1];
    FormEnvironment formEnvironment = (FormEnvironment) args[2];
    JCheckBox checkBox = (JCheckBox) args[3];
    // The primitive boolean from eval is wrapped because evaluate must return an Object.
    return PrimitiveWrapper.wrap(eval(context, formComponent, formEnvironment, checkBox));
  }
}
