/*
 * Computes a boolean condition for an install action: true only when the installer variable
 * sys.programGroupDisabled reads false. evaluate unpacks the arguments and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1 extends Script {

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {

    return !(context.getBooleanVariable("sys.programGroupDisabled"));
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    // Expects the context at index 0 and the action at index 1; any other order fails the casts
    // with ClassCastException before eval runs.
    return PrimitiveWrapper.wrap(eval(((InstallerContext)parameters[0]), ((InstallAction)parameters[1])));
  }

  private static final long serialVersionUID = 1;
}
