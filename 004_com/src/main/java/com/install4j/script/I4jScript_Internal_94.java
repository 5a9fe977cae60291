/*
 * Per-character filter for the username field. evaluate unboxes the typed character and its
 * context, and eval wraps the character in a one-character string for
 * InstallerUtils.isUsernameInputValid.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_94 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(
    InstallerContext context,
    FormComponent component,
    FormEnvironment environment,
    char c,
    int index,
    String text,
    int count
  ) throws Exception {
    // String.valueOf(c) turns a typed character such as 'a' into "a". index, text and count play
    // no part, so only the single character is judged.
    return InstallerUtils.isUsernameInputValid(String.valueOf(c));
  }

  /**
   * A null Character or Integer among args[3], args[4] and args[6] throws on unboxing.
   */
  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(
      eval(
        (InstallerContext) args[0],
        (FormComponent) args[1],
        (FormEnvironment) args[2],
        ((Character) args[3]).charValue(),
        ((Integer) args[4]).intValue(),
        (String) args[5],
        ((Integer) args[6]).intValue()
      )
    );
  }
}
