/*
 * Sets the localized AdminUsernameHTMLFormattedHelp message as the tooltip of a username label
 * form component, with no check of installer mode.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JLabel;

public class I4jScript_Internal_97 extends Script {
  private static final long serialVersionUID = 1L;

  private void eval(
    InstallerContext context,
    FormComponent component,
    FormEnvironment environment,
    JLabel userNameLabel
  ) throws Exception {
    // The message key is looked up on every invocation, so the tooltip reflects the current
    // locale's messages.
    userNameLabel.setToolTipText(context.getMessage("AdminUsernameHTMLFormattedHelp"));
  }

  /**
   * The label must be in args[3]. With no value to yield, evaluate returns null.
   */
  protected Object evaluate(Object[] args) throws Exception {
    eval(
      (InstallerContext) args[0],
      (FormComponent) args[1],
      (FormEnvironment) args[2],
      (JLabel) args[3]
    );
    return null;
  }
}
