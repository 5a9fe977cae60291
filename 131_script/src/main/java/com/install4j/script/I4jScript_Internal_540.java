/*
 * Relabels a Swing button with the localized "ButtonUpdate" message when the installer is
 * performing an update installation; evaluate unpacks four positional arguments and passes them to
 * eval.
 */
package com.install4j.script;

import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JButton;

public class I4jScript_Internal_540 extends com.install4j.runtime.installer.helper.Script
{
  private static final long serialVersionUID = 1L;

  private void eval(final com.install4j.api.context.Context context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment formEnvironment, final javax.swing.JButton button) throws Exception
  {
// The instanceof check guards the cast, so any non-installer context leaves the button text
// unchanged.
if (context instanceof InstallerContext && ((InstallerContext) context).isUpdateInstallation()) {
    button.setText(context.getMessage("ButtonUpdate"));
}
  }

  @Override
  protected java.lang.Object evaluate(Object[] o) throws Exception
  {
    // The array must hold context, component, form environment and button in that order; a wrong
    // type or shorter array throws, and the result is always null.
    eval((com.install4j.api.context.Context) o[0], (com.install4j.api.formcomponents.FormComponent) o[1], (com.install4j.api.formcomponents.FormEnvironment) o[2], (javax.swing.JButton) o[3]);
    return null;
  }
}
