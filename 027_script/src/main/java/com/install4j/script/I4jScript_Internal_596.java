/*
 * Reports whether the installer variable connectionHttpHost has any value: a non-null lookup gives
 * true, null gives false, and the value's content is never inspected.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_596 extends Script {

  private static final long serialVersionUID = 1L;
    

  private boolean eval(InstallerContext installerContext, InstallAction nextAction) throws Exception {
    if (installerContext.getVariable("connectionHttpHost") != null)
      return true;
    return false;
  }

  protected Object evaluate(Object[] arguments) throws Exception {
  // arguments[0] must be an InstallerContext and arguments[1] an InstallAction, otherwise the
  // casts throw a ClassCastException before eval runs.
  return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction)arguments[1]));
  
  }

}
