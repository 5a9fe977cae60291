/*
 * Answers whether the installer variable sys.languageId holds exactly "de"; evaluate takes the
 * context and action from its argument array, calls eval and returns the boolean wrapped as an
 * object.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_594 extends Script {

  private static final long serialVersionUID = 1L;
    

  private boolean eval(InstallerContext installerContext, InstallAction nextAction) throws Exception {
    // equals is called on the stored value, so a null value throws a NullPointerException, which
    // evaluate passes on.
    return (installerContext.getVariable("sys.languageId").equals("de"));
  }

  protected Object evaluate(Object[] arguments) throws Exception {
  return PrimitiveWrapper.wrap(eval((InstallerContext)arguments[0], (InstallAction)arguments[1]));
  
  }

}
