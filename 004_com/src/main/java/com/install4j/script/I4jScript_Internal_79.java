/*
 * Checks the whole last-name value of a form field. InstallerUtils.isInstallerInputSafe judges the
 * text, and the outcome depends on whether the installer runs graphically, in a console or
 * unattended. evaluate casts the four arguments and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_79 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(
    InstallerContext context, FormComponent component, FormEnvironment environment, String value
  ) throws Exception {
    boolean valid = InstallerUtils.isInstallerInputSafe(value);
    if (!valid) {
      // GUI mode accepts the input; console and unattended modes report the error.
      if (!context.isConsole() && !context.isUnattended()) {
        valid = true;
      } else {
        // The InvalidLastName message is shown and valid remains false, so only console and
        // unattended runs can reject the value here.
        Util.showErrorMessage(context.getMessage("InvalidLastName"));
      }
    }
    return valid;
  }

  /**
   * The argument order is context, component, environment, value. A mismatch raises
   * ClassCastException.
   */
  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(
      eval(
        (InstallerContext) args[0],
        (FormComponent) args[1],
        (FormEnvironment) args[2],
        (String) args[3]
      )
    );
  }
}
