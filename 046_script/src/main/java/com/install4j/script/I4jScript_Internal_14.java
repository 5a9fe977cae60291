/*
 * Yields true when the installer variable sys.programGroupDisabled reads false, as the condition
 * for an install action; evaluate casts its two arguments and wraps the boolean from eval.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_14 extends Script {

  private static final long serialVersionUID = 1;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    // A disabled program group makes this false.
    return !context.getBooleanVariable("sys.programGroupDisabled");
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
  }
}
