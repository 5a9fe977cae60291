/*
 * Console hook for the password screen. It prints the localized PasswordScreenNoteConsole message
 * as a header on the console supplied by the runtime, then returns true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_87 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(
    InstallerContext context,
    FormComponent component,
    FormEnvironment environment,
    Console console
  ) throws Exception {
    // The header is written each time the runtime invokes this script, before the screen's console
    // prompts continue.
    console.printHeader(context.getMessage("PasswordScreenNoteConsole"));
    // Returning true unconditionally means this script never stops the screen from proceeding.
    return true;
  }

  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(
      eval(
        (InstallerContext) args[0],
        (FormComponent) args[1],
        (FormEnvironment) args[2],
        (Console) args[3]
      )
    );
  }
}
