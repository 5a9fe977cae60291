/*
 * Condition script that returns true only on Windows when the installer variables INSTALL_TUNEUP
 * and VUZE_INSTALLED are both true. The && chain stops at the first false test, so on other
 * systems neither variable is read.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_564 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter)
    throws Exception
  {
    if ((Util.isWindows()) && (InstallUtil.getBooleanVariable(firstParameter, "INSTALL_TUNEUP")) && (InstallUtil.getBooleanVariable(firstParameter, "VUZE_INSTALLED"))) {
      return true;
    }
    return false;
  }

  
  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0]));
  }
}
