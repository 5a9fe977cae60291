/*
 * Condition that is true when the initdPath variable holds a non-empty string, as it does after
 * the distribution-detection script matched a known distribution and set it.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_273 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private boolean eval(UninstallerContext context) throws Exception {
	  return !((String)context.getVariable("initdPath")).isEmpty();
  }


	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0]));
	}

  
}
