/*
 * Screen condition that is true only when the Repair variable is false, so the screen or step it
 * guards is skipped during a repair run of the installer.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_28 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
	  return !context.getBooleanVariable("Repair");
  }


	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
	}

  
}
