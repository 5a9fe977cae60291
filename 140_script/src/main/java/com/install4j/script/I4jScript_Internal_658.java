/*
 * Relabels a Swing button with the localized "ButtonUpdate" message when the installer context
 * reports an update installation, and otherwise leaves it unchanged. evaluate unpacks a positional
 * argument array into typed values and hands them to eval.
 */
package com.install4j.script;

import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JButton;

@SuppressWarnings("all")
public class I4jScript_Internal_658 extends Script {
  private static final long serialVersionUID = 1L;

  /**
   * The instanceof check comes first, so only InstallerContext instances are asked
   * isUpdateInstallation.
   */
  private void eval(Context context, FormComponent formComponent, FormEnvironment formEnvironment, javax.swing.JButton component) throws Exception {if ((context instanceof InstallerContext && ((InstallerContext) context).isUpdateInstallation())) {
  component.setText(context.getMessage("ButtonUpdate"));
}
}

  @Override
  protected Object evaluate(Object[] objects) throws Exception {

    // Argument order is fixed as context, form component, form environment, button; a shorter
    // array or a mismatched type throws.
    eval((Context)objects[0], (FormComponent)objects[1], (FormEnvironment)objects[2], (javax.swing.JButton)objects[3]);
    // Always returns null, since the only effect is the label change.
    return null;
  }
}
