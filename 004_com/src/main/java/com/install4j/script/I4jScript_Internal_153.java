/*
 * Install4j action script that copies nexserv.ico from the installer's resource directory into the
 * nsc folder under the installation directory. It returns the success flag from FileUtil.copyFile,
 * so a failed copy fails the action.
 */
package com.install4j.script;

import com.exe4j.runtime.util.FileUtil;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_153 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    File installDir = context.getInstallationDirectory();
    File nscRoot = new File(installDir, "nsc");
    // Nothing here creates nsc; the destination path relies on an earlier step, such as the
    // admin-user script that makes nsc/conf.
    File destination = new File(nscRoot, "nexserv.ico");
    return FileUtil.copyFile(new File(context.getResourceDirectory(), "nexserv.ico"), destination);
  }
  
  protected Object evaluate(Object[] args)
    throws Exception
  {
    boolean result = eval((InstallerContext)args[0], (InstallAction)args[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
