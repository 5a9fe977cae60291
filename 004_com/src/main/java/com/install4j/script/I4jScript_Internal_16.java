/*
 * Install4j action script that runs the installer's prerequisite checks. It builds
 * InstallerPrerequisitesChecks around the context and passes it the screen with id
 * SystemPreRequisiteScreenID, cast to ICustomInstallerScreen. It returns true unless doChecks
 * throws.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerPrerequisitesChecks;
import com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen;

public class I4jScript_Internal_16 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    InstallerPrerequisitesChecks checks = new InstallerPrerequisitesChecks(context);
    // The cast throws ClassCastException if the screen with that id is not an
    // ICustomInstallerScreen, so the screen id and its type must stay in step.
    checks.doChecks((ICustomInstallerScreen)context.getScreenById("SystemPreRequisiteScreenID"));
    return true;
  }
  
  protected Object evaluate(Object[] args)
    throws Exception
  {
    boolean result = eval((InstallerContext)args[0], (InstallAction)args[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
