/*
 * Asks the console user to confirm the uninstall and returns their answer, with parameters cast in
 * order as uninstaller context, form component, form environment and console.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

// This class is auto-generated. Don't change any content!
public class I4jScript_Internal_2009 extends Script
{
  private static final long serialVersionUID = 1;
  
  private boolean eval(UninstallerContext context, FormComponent component, FormEnvironment env, Console console) throws Exception
  {
    // The ConfirmUninstall message is looked up with the application name as its single argument,
    // true is passed as the second argument to askYesNo, and the yes or no reply becomes the
    // result.
    return console.askYesNo(context.getMessage("ConfirmUninstall", new Object[] {context.getApplicationName()}), true);
  }

  protected Object evaluate(Object[] parameters) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (FormComponent)parameters[1], (FormEnvironment)parameters[2], (Console)parameters[3]));
  }
}
