/*
 * Reports whether the installer variable sys.confirmedUpdateInstallation reads true, as the
 * condition for an install action; evaluate unpacks its argument array and hands the pieces to
 * eval.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_11 extends Script {

  private static final long serialVersionUID = 1;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    return context.getBooleanVariable("sys.confirmedUpdateInstallation");
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
    // args must hold the context first and the action second, or the casts throw
    // ClassCastException.
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
  }
}
