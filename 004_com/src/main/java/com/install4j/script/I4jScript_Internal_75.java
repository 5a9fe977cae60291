/*
 * Prints the user-details header before the console form for that screen is shown.
 */
package com.install4j.script;

import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_75 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, Console console) throws Exception {
// printHeader takes its header text from the localized message key UserDetailsScreenConsoleHeader.
console.printHeader( context.getMessage( "UserDetailsScreenConsoleHeader" ) );
    // Always true, so this script never holds the user on the screen.
    return true;
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormComponent)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2], (Console)arguments[3]));
  }
}
