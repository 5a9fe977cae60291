/*
 * Condition script for an installer screen that yields the negation of
 * "sys.streamlinedInstallation", so it is true exactly when that variable reads false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_22 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen) throws java.lang.Exception
  {
    // The same variable as the action condition is read here, but inverted.
    return !context.getBooleanVariable("sys.streamlinedInstallation");
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    // The args array must hold the InstallerContext first and the InstallerScreen second; the
    // boolean is boxed because evaluate returns Object.
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1]));
  }
}
