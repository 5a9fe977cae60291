/*
 * Logs a trace line and sets the port help text as the tooltip of the JLabel passed in as the
 * fourth argument.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.InstallerLogger;

import javax.swing.JLabel;

public class I4jScript_Internal_66 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, JLabel label) throws Exception {
// A logger object must have been stored in the "logger" variable before this runs, since logInfo
// is called on it directly.
InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
	  logger.logInfo(this, "Line: Port Label");

	  // The same PortHTMLHelp message is used as the tooltip of the port text field.
	  label.setToolTipText(context.getMessage("PortHTMLHelp"));

  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormComponent)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2], (JLabel)arguments[3]);
    return null;
  }
}
