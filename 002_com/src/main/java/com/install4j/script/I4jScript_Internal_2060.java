/*
 * Console form script that fetches the localized ConsoleWelcomeLabel message with the application
 * name passed as its single argument, asks it as an OK/Cancel question on the console and returns
 * the user's answer. evaluate casts four arguments from vals, the fourth being the Console the
 * question is asked on.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_2060 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnvironment, Console formComponent) throws Exception {
        String message = context.getMessage("ConsoleWelcomeLabel", new Object[] {context.getApplicationName()});
        return formComponent.askOkCancel(message, true);
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (FormComponent)vals[1], (FormEnvironment)vals[2], (Console)vals[3]));
  }

}
