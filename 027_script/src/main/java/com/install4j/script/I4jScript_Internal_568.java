/*
 * Screen condition script that reads OFFERS_BEFORE_INSTALL as a compiler variable, jumps to
 * InstallationScreen when it is true, logs the value and returns it. When the variable is false
 * the condition is false and no jump happens. The log line is written in both cases, after any
 * jump.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_568 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter, InstallerScreen secondParameter)
    throws Exception
  {
    boolean install = InstallUtil.getBooleanCompilerVariable(firstParameter, "OFFERS_BEFORE_INSTALL");
    if (install)
      firstParameter.gotoScreen(firstParameter.getScreenById("InstallationScreen"));
    Util.logInfo(null, "at LoopIfOffersBeforeInstall " + install);
    return install;
  }


  
  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallerScreen)methodParameters[1]));
  }
}
