/*
 * Yields true only when the installer variable executeLauncherAction is true and the installer is
 * not running unattended.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

// This class is auto-generated. Don't change any content!
public class I4jScript_Internal_2007 extends Script
{
  private static final long serialVersionUID = 1;
  
  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    // The conditional operator binds loosest, so the whole OR selects the branch: in an
    // interactive run with the variable true, the OR is false, so the result is true.
    return (context.getBooleanVariable("executeLauncherAction") != true) || (context.isUnattended())?false:true;
  }

  protected Object evaluate(Object[] parameters) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1]));
  }
}
