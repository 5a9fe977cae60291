/*
 * Records that the TUNEUP offer ran by calling I4jScript_Internal_0.logOfferExecuted with the
 * context and the key TUNEUP. It always returns true, so this code never makes the action report
 * failure.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_565 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter, InstallAction secondParameter)
    throws Exception
  {
    I4jScript_Internal_0.logOfferExecuted(firstParameter, "TUNEUP");
    return true;
  }

  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallAction)methodParameters[1]));
  }
}
