/*
 * True only when isCEConfigNode is true and isUpdate is false, for example true and false gives
 * true while true and true gives false; evaluate reads only arguments[0].
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_602 extends Script {

  private static final long serialVersionUID = 1L;
    

  private boolean eval(InstallerContext installerContext) throws Exception {
    // With &&, isUpdate is read only when isCEConfigNode is true.
    return (installerContext.getBooleanVariable("isCEConfigNode") && !(installerContext.getBooleanVariable("isUpdate")));
  }

  protected Object evaluate(Object[] arguments) throws Exception {
  return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0]));
  
  }

}
