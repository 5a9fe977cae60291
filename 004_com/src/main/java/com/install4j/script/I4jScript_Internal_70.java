/*
 * Fills the in-screen port feedback pane with blank content when the form is set up, after logging
 * a trace line.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.InstallerLogger;

import javax.swing.JTextPane;

public class I4jScript_Internal_70 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, JTextPane textPane) throws Exception {
// A logger object must already be stored in the "logger" variable, because logInfo is called on it
// directly.
InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
    logger.logInfo(this, "Line: In Screen Port Feedback");
    // Six HTML line breaks with no text leave the pane empty but give it several lines of height,
    // which holds space on the form for later feedback text.
    textPane.setText("<html>" + "<br/><br/><br/><br/><br/><br/>"
        + "</html>");
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormComponent)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2], (JTextPane)arguments[3]);
    return null;
  }
}
