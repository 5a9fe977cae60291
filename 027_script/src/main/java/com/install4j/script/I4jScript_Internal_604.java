/*
 * Returns the boolean installer variable isCEProcessingNode unchanged; evaluate reads only
 * arguments[0], casts it to the installer context, calls eval and wraps the result as an object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_604 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext installerContext) throws Exception {
    return installerContext.getBooleanVariable("isCEProcessingNode");
  }

  protected Object evaluate(Object[] arguments) throws Exception {
  // Entries beyond the first are ignored, so an array holding just the context is enough.
  return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0]));
  
  }

}
