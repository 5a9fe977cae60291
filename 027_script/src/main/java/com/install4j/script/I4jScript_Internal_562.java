/*
 * Screen script that passes the installer context to I4jScript_Internal_0.enableNextDelayed. The
 * screen and form environment arguments are cast but not used, and evaluate returns null because
 * eval has no result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_562 extends Script
{
  private static final long serialVersionUID = 1L;

  private void eval(InstallerContext firstParameter, InstallerScreen secondParameter, FormEnvironment thirdParameter)
    throws Exception
  {
    I4jScript_Internal_0.enableNextDelayed(firstParameter);
  }

  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    eval((InstallerContext)methodParameters[0], (InstallerScreen)methodParameters[1], (FormEnvironment)methodParameters[2]);
    return null;
  }
}
