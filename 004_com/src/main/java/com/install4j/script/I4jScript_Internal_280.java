/*
 * Uninstall-action condition that is true only on Linux, reporting Util.isLinux. It receives both
 * context and action, but its result depends on the platform alone.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_280 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
	  return (Util.isLinux());
  }


	protected Object evaluate(Object[] args) throws Exception {
		// The action argument is cast but not needed for the platform test.
		return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (UninstallAction) args[1]));
	}

  
}
