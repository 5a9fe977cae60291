/*
 * Picks the next screen from the OFFERS_BEFORE_INSTALL compiler variable. When it is true the
 * script jumps to the screen with id InstallationScreen; otherwise it jumps to BeforeExit. Both
 * branches return true, so the action never reports failure, and the action argument is cast but
 * not used.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_559 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter, InstallAction secondParameter)
    throws Exception
  {
    if( InstallUtil.getBooleanCompilerVariable(firstParameter, "OFFERS_BEFORE_INSTALL") ){
      firstParameter.gotoScreen(firstParameter.getScreenById("InstallationScreen"));
      return true;
    }
    firstParameter.gotoScreen(firstParameter.getScreenById("BeforeExit"));
    return true;
  }

  
  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallAction)methodParameters[1]));
  }
}
