/*
 * Reports whether the uninstaller is running on Linux by wrapping the boolean from Util.isLinux.
 * The runtime can then use this as a condition result, with the context argument cast but not
 * consulted.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_271 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private boolean eval(UninstallerContext context) throws Exception {
	  return (Util.isLinux());
  }


	protected Object evaluate(Object[] args) throws Exception {
		// args[0] is cast to UninstallerContext, so the runtime must pass the context as the first
		// argument or the cast throws ClassCastException.
		return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0]));
	}

  
}
