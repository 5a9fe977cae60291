/*
 * Gives the negation of sys.confirmedUpdateInstallation as a condition for an installer screen, so
 * the result is true exactly when that variable reads false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_12 extends Script {

  private static final long serialVersionUID = 1;

  private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
    return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
    // args[0] must be the context and args[1] the screen, or the casts throw ClassCastException.
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
  }
}
