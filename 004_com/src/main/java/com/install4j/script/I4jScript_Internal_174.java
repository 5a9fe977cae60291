/*
 * Answers an installer condition: true only on macOS, and only when InstallUtil says the Mac
 * service should be installed.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import nz.co.orion.hms2.install4j.handlers.InstallUtil;

public class I4jScript_Internal_174
  extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context)
    throws Exception
  {
    if ((Util.isMacOS()) && (InstallUtil.isMacServiceToBeInstalled(context))) {
      return true;
    }
    return false;
  }
  

  protected Object evaluate(Object[] params)
    throws Exception
  {
    // params[0] must be an InstallerContext; the boolean result is wrapped because evaluate
    // returns Object.
    return PrimitiveWrapper.wrap(eval((InstallerContext)params[0]));
  }
}
