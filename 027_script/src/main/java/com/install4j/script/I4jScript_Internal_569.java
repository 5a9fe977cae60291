/*
 * Action script that writes a fixed marker string to the install4j log through Util.logInfo, with
 * no source object, and returns true. The context and action arguments are cast in evaluate but
 * never read.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_569 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter, InstallAction secondParameter)
    throws Exception
  {
    Util.logInfo(null, "FLDFDDFFF");
    return true;
  }
  
  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallAction)methodParameters[1]));
  }
}
