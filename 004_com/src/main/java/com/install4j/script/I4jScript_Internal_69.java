/*
 * Configures the port text field when a form is shown. It logs a trace line in every mode, but
 * sizing the field, setting its tooltip and attaching a document listener happen only in GUI mode.
 * The listener is tied to the field, to the "port" key and to the JLabel of the form component
 * with id PortLabel.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.nexpose.install4j.InstallerUtils;
import com.belbeno.nexpose.install4j.PortScreenDocumentListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class I4jScript_Internal_69 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, JTextField field) throws Exception {
InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
    logger.logInfo(this, "Line: Port Text Field");
    // Console and unattended runs have no Swing field to decorate, so they only log.
    if (!context.isConsole() && !context.isUnattended()) {
      field.setPreferredSize(InstallerUtils.HALF_WIDTH_FIELD_DIMENSION);

      /* JTextField tooltip */
      field.setToolTipText(context.getMessage("PortHTMLHelp"));

      /* Add an input listener */
      PortScreenDocumentListener.setDocumentListener(context, environment, field,
          "port",
          (JLabel) environment.getFormComponentById
              ("PortLabel").getConfigurationObject()
      );

    }
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormComponent)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2], (JTextField)arguments[3]);
    return null;
  }
}
