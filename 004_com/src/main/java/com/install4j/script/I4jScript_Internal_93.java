/*
 * Validates the whole username value of a form field. InstallerUtils.isUsernameValid decides, an
 * invalid entry clears the username variable, and only console mode reports and rejects it.
 * evaluate casts the four arguments and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_93 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(
    InstallerContext context, FormComponent component, FormEnvironment environment, String value
  ) throws Exception {
    boolean valid = true;
    if (!InstallerUtils.isUsernameValid(value)) {
      // The stored username variable is cleared for every invalid value in every mode, before the
      // mode is checked.
      context.setVariable("username", null);
      // In GUI and unattended runs valid stays true after the variable has been cleared. Only
      // console shows the InvalidUsername message and returns false.
      if (context.isConsole()) {
        Util.showErrorMessage(context.getMessage("InvalidUsername"));
        valid = false;
      }
    }
    return valid;
  }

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
