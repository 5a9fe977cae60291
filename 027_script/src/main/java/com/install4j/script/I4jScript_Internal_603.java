/*
 * Returns false only when isCEProcessingNode is true and hcUseDataPort is false; every other
 * combination, for example a non-processing node with hcUseDataPort false, gives true, and
 * evaluate wraps that boolean.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_603 extends Script {

  private static final long serialVersionUID = 1L;
    

  private boolean eval(InstallerContext installerContext, InstallAction nextAction) throws Exception {
	  // getBooleanVariable yields a primitive boolean, so the cast boxes it into a Boolean; the
	  // condition below unboxes both again, and the result matches the primitive logic.
	  Boolean isCEProcessingNode = (Boolean) installerContext.getBooleanVariable("isCEProcessingNode");
	  Boolean isAllowed = (Boolean) installerContext.getBooleanVariable("hcUseDataPort");
	  // Trace: processing node true and hcUseDataPort false gives true && true, so false is
	  // returned; hcUseDataPort true makes the condition false and the method returns true.
	  if (isCEProcessingNode && !isAllowed) {
		  return false;
	  }
	  return true;
  }

  protected Object evaluate(Object[] arguments) throws Exception {
  return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction)arguments[1]));
  
  }

}
