/*
 * Condition script for an install action that yields the boolean installer variable
 * "sys.streamlinedInstallation": evaluate unpacks its arguments, calls eval, and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_19 extends Script
{
  private static final long serialVersionUID = 1L;

  private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws java.lang.Exception
  {
    return context.getBooleanVariable("sys.streamlinedInstallation");
  }

  protected Object evaluate(Object[] args) throws Exception
  {
    // The args array must hold the InstallerContext at index 0 and the InstallAction at index 1,
    // or the casts fail.
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
  }
}
