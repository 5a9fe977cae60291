/*
 * Condition script that returns true exactly when SpigotManager.isSpigotFCSAllowed does for the
 * installer context, and false otherwise. The action argument is cast in evaluate but never read.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.SpigotManager;

public class I4jScript_Internal_577 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext firstParameter, InstallAction secondParameter)
    throws Exception
  {
	  if( SpigotManager.isSpigotFCSAllowed( firstParameter )){
		  return true;
	  }

	  return false;
	  
  }

  protected Object evaluate(Object[] methodParameters)
    throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)methodParameters[0], (InstallAction)methodParameters[1]));
  }
}
