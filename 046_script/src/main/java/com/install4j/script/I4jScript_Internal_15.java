/*
 * Decides whether an install action runs: true only when the variable executeLauncherAction reads
 * true and the installer is not running unattended.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15 extends Script {

  private static final long serialVersionUID = 1;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    // Both parts must hold; for example, executeLauncherAction true in an unattended run gives
    // false.
    if (context.getBooleanVariable("executeLauncherAction") && !context.isUnattended()) {
      return true;
    }
    return false;
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
  }
}
