/*
 * Condition script for an install action that returns the installer variable checkStage unchanged.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    // This is the opposite of the check in I4jScript_Internal_8, so for any checkStage value
    // exactly one of those two conditions holds.
    return context.getBooleanVariable("checkStage");
  }

  /**
   * args[0] is the context and args[1] the action.
   */
  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(
      eval((InstallerContext) args[0], (InstallAction) args[1])
    );
  }
}
