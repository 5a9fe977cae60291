/*
 * Adjusts the margin of the JButton that the runtime passes in as the fourth argument.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.awt.Insets;

import javax.swing.JButton;

public class I4jScript_Internal_62 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, JButton button) throws Exception {
// Insets takes top, left, bottom, right, so the button gets 2 pixels above and below its content
// and 5 pixels to each side.
button.setMargin(new Insets(2,5,2,5));
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormComponent)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2], (JButton)arguments[3]);
    return null;
  }
}
