/*
 * Yields true only while the installer variable "sys.confirmedUpdateInstallation" is false,
 * returning that boolean as an object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_28 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext installerContext, InstallerScreen installerScreen) throws Exception {
    return !installerContext.getBooleanVariable("sys.confirmedUpdateInstallation");
  }
  
  protected Object evaluate(Object[] args) throws Exception {
    // The caller must pass the context first and the screen second, or the casts throw
    // ClassCastException.
    return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
  }
}
