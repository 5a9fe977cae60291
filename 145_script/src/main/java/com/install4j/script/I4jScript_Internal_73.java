/*
 * Asks the console user to confirm or cancel, showing the ConsoleWelcomeLabel message with the
 * application name filled in, and returns the answer as a boolean.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_73 extends Script {
   private static final long serialVersionUID = 1L;

   private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, Console console) throws Exception {
      // The application name is the message's only argument, at index 0, and the flag true is
      // passed to askOkCancel along with the prompt.
      return console.askOkCancel(context.getMessage("ConsoleWelcomeLabel", new Object[]{context.getApplicationName()}), true);
   }

   /**
    * The args array must hold the context, component, environment and console in that order, and a
    * wrong type throws ClassCastException.
    */
   protected Object evaluate(Object[] args) throws Exception {
      return PrimitiveWrapper.wrap(this.eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (Console)args[3]));
   }
}
