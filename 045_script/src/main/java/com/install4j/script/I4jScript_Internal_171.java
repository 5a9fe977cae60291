/*
 * Negates the "sys.streamlinedInstallation" installer variable and returns the result, wrapped as
 * an object, from evaluate.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_171 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
    // When the variable is true, this returns false; when it is false, this returns true.
    return !context.getBooleanVariable("sys.streamlinedInstallation");
  }

  protected Object evaluate(Object[] args) throws Exception {
    // The casts throw unless args[0] is an InstallerContext and args[1] is an InstallerScreen.
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
  }
}
