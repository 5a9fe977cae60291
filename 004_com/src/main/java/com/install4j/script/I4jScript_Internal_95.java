/*
 * Prepares the administrator username field for a graphical screen. It sets half width, sets a
 * localized help tooltip, and registers PasswordScreenDocumentListener with the key username and
 * the JLabel of the form component UsernameLabel. evaluate returns null.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.InstallerUtils;
import com.belbeno.nexpose.install4j.PasswordScreenDocumentListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class I4jScript_Internal_95 extends Script {
  private static final long serialVersionUID = 1L;

  private void eval(
    InstallerContext context,
    FormComponent component,
    FormEnvironment environment,
    JTextField usernameField
  ) throws Exception {
    // Console and unattended runs skip all three steps, so the tooltip and listener exist only in
    // a graphical session.
    if (!context.isConsole() && !context.isUnattended()) {
      usernameField.setPreferredSize(InstallerUtils.HALF_WIDTH_FIELD_DIMENSION);
      // The same AdminUsernameHTMLFormattedHelp text is set on the username label elsewhere, so
      // field and label show one help message.
      usernameField.setToolTipText(context.getMessage("AdminUsernameHTMLFormattedHelp"));
      // This field uses PasswordScreenDocumentListener, not the user-details listener used by the
      // name fields. UsernameLabel must resolve to a JLabel configuration object.
      PasswordScreenDocumentListener.setDocumentListener(
        context,
        environment,
        usernameField,
        "username",
        (JLabel) environment.getFormComponentById("UsernameLabel").getConfigurationObject()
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
