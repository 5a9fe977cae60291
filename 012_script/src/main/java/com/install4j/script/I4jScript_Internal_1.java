/*
 * Decides whether installation may proceed: evaluate yields true when the target directory holds
 * no registered application, or when VersionCheck.checkCompatible accepts the installed version
 * against the installer's version; otherwise it shows the BlockInstallation message as an error
 * and yields false.
 */
package com.install4j.script;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.install4j.runtime.util.VersionCheck;

public class I4jScript_Internal_1 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction __action)
      throws Exception
    {
      ApplicationRegistry.ApplicationInfo appInfo = ApplicationRegistry.getApplicationInfoByDir(context.getInstallationDirectory());
      // A null result means nothing is registered in this directory, so there is no version to
      // compare.
      if (appInfo == null)
        return true;
      if (VersionCheck.checkCompatible(appInfo.getVersion(), context.getVersion()))
      {
        return true;
      }

      Util.showErrorMessage(context.getMessage("BlockInstallation"));
      return false;
    }

    protected Object evaluate(Object[] p)
      throws Exception
    {
      return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallAction)p[1]));
    }
}
