/*
 * Yields true when the uninstaller is not in console mode and false when it is. evaluate casts its
 * four parameters in a fixed order (uninstaller context, form component, form environment, text
 * area), so callers must supply them in that order.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

// This class is auto-generated. Don't change any content!
public class I4jScript_Internal_2008 extends Script
{
  private static final long serialVersionUID = 1;
  
  private boolean eval(UninstallerContext context, FormComponent component, FormEnvironment env, JTextArea text) throws Exception
  {
    return context.isConsole()==true?false:true;
  }

  protected Object evaluate(Object[] parameters) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (FormComponent)parameters[1], (FormEnvironment)parameters[2], (JTextArea)parameters[3]));
  }
}
