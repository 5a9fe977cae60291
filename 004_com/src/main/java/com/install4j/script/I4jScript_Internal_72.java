/*
 * Returns false during a repair run and true otherwise, so the guarded screen is skipped while
 * repairing.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_72 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.screens.InstallerScreen screen) throws Exception {
// getBooleanVariable is read directly; an unset Repair variable is treated as whatever that method
// returns for a missing value.
if (context.getBooleanVariable("Repair")) {
      return false;
    }
    return true;
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.screens.InstallerScreen)arguments[1]));
  }
}
