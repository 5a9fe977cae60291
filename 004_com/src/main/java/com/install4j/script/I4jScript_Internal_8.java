/*
 * Condition script for an install action that returns the negation of the installer variable
 * checkStage, so the action is enabled when that flag is false.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_8 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    return !context.getBooleanVariable("checkStage");
  }

  /**
   * args[0] is the installer context and args[1] the action. PrimitiveWrapper boxes the boolean
   * for the runtime.
   */
  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(
      eval((InstallerContext) args[0], (InstallAction) args[1])
    );
  }
}
