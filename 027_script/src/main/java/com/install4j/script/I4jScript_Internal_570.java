/*
 * Logs a message and then jumps to the screen with id InstallationScreen, returning true. No
 * variable is checked first. The log line comes before the lookup, so it is written even if the
 * lookup or the jump throws.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_570 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter, InstallAction secondParameter)
    throws Exception
  {
    Util.logInfo(null, "Jump to InstallationScreen");
    firstParameter.gotoScreen(firstParameter.getScreenById("InstallationScreen"));

    return true;
  }

  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallAction)methodParameters[1]));
  }
}
