/*
 * Shows an OK/cancel prompt on the console and returns the answer as a boolean; evaluate casts
 * four parameters, the last of which must be a Console.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_17003 extends Script{
  private static final long serialVersionUID = 1L;
  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment formEnvironment, final com.install4j.api.screens.Console console) throws Exception {
      // The prompt is the localized "ConsoleWelcomeLabel" message with the application name as its
      // only argument; true is passed as askOkCancel's second argument.
      return console.askOkCancel(context.getMessage("ConsoleWelcomeLabel", new Object[] { context.getApplicationName() }), true);}
  /**
   * Passing anything but a Console at params[3] fails here with ClassCastException.
   */
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.formcomponents.FormComponent)params[1], (com.install4j.api.formcomponents.FormEnvironment)params[2], (com.install4j.api.screens.Console)params[3]));}
}
