/*
 * Prepares the first-name text field when the screen is shown graphically. It gives the field full
 * width and registers it with UserDetailsScreenDocumentListener, passing the key firstname and the
 * label of the form component UserFirstNameLabel. evaluate returns null because the script yields
 * no value.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.InstallerUtils;
import com.belbeno.nexpose.install4j.UserDetailsScreenDocumentListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class I4jScript_Internal_78 extends Script {
  private static final long serialVersionUID = 1L;

  private void eval(
    InstallerContext context,
    FormComponent component,
    FormEnvironment environment,
    JTextField firstNameField
  ) throws Exception {
    // Console and unattended runs skip all of the setup, so the field size and listener apply only
    // to a graphical session.
    if (!context.isConsole() && !context.isUnattended()) {
      firstNameField.setPreferredSize(InstallerUtils.FULL_WIDTH_FIELD_DIMENSION);
      // The form component UserFirstNameLabel must exist and its configuration object must be a
      // JLabel, otherwise the cast or lookup throws before the listener is attached.
      UserDetailsScreenDocumentListener.setDocumentListener(
        context,
        environment,
        firstNameField,
        "firstname",
        (JLabel) environment.getFormComponentById("UserFirstNameLabel")
          .getConfigurationObject()
      );
    }
  }

  protected Object evaluate(Object[] args) throws Exception {
    eval(
      (InstallerContext) args[0],
      (FormComponent) args[1],
      (FormEnvironment) args[2],
      (JTextField) args[3]
    );
    return null;
  }
}
