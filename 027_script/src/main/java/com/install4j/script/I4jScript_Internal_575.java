/*
 * Action script that returns SpigotManager.FCSId for the installer context, passed through
 * PrimitiveWrapper.wrap in evaluate. Any exception from that call reaches the caller, because eval
 * catches nothing. The action argument is ignored.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.SpigotManager;

public class I4jScript_Internal_575 extends Script
{
  private static final long serialVersionUID = 1L;

  private Object eval(InstallerContext firstParameter, InstallAction secondParameter)
    throws Exception
  {
	  return SpigotManager.FCSId( firstParameter );
  }

  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallAction)methodParameters[1]));
  }
}
