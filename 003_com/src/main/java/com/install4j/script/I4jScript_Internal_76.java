/*
 * Decides whether installation may go on in the chosen directory: evaluate passes the installer
 * context from its first argument to eval and wraps the boolean it gets back, which is false only
 * when an application already installed there has an incompatible version.
 */
package com.install4j.script;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.install4j.runtime.util.VersionCheck;

public class I4jScript_Internal_76 extends Script
{

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action)
  throws Exception
  {

    ApplicationRegistry.ApplicationInfo appInfo = ApplicationRegistry
    .getApplicationInfoByDir(context.getInstallationDirectory());
    // No application registered at this directory means a fresh install, so there is no version to
    // compare and installation is allowed.
    if(appInfo == null)
    {
      return true;
    }
    boolean ok = VersionCheck.checkCompatible(appInfo.getVersion(), context
        .getVersion());
    if(! ok)
    {
      Util.showErrorMessage(context.getMessage("BlockInstallation"));
    }
    return ok;

  }

  protected Object evaluate(Object[] scriptArguments) throws Exception
  {
    boolean result = eval((InstallerContext) scriptArguments[0],
        (InstallAction) scriptArguments[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
