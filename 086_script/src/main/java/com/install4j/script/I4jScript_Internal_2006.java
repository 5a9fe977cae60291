/*
 * Passes the boolean installer variable executeLauncherAction straight through as the result.
 * evaluate expects the installer context and the install action as its first two parameters, in
 * that order, and wraps the returned boolean for the caller.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

// This class is auto-generated. Don't change any content!
public class I4jScript_Internal_2006 extends Script
{
  private static final long serialVersionUID = 1;
  
  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    return context.getBooleanVariable("executeLauncherAction");
  }

  protected Object evaluate(Object[] parameters) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1]));
  }
}
