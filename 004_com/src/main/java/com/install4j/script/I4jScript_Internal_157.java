/*
 * Install4j action script that runs vcredist_x64.exe from shared\packages under the installation
 * directory with quiet-install switches. It waits for the process to end, logs the exit code, and
 * counts exit codes 0 and 3010 as success.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_157 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    File vcredistLoc = new File(context.getInstallationDirectory(), "shared\\packages\\vcredist_x64.exe");
    // Because the arguments are passed as an array, the executable path stays one argument even if
    // it contains spaces; the /c: value carries its own quoted msiexec command line.
    String[] execArgs = { vcredistLoc.getAbsolutePath(), "/q:a", "/c:\"msiexec /i vcredist.msi /qn /l*v %temp%\\vcredist_x64.log\"" };
    Process process = Runtime.getRuntime().exec(execArgs);
    // waitFor blocks until the process ends; the later calls return the same exit value at once.
    Util.logInfo(this, "vcredist_x64.exe exited with " + process.waitFor());
    // 3010 means success with a reboot required
    return (process.waitFor() == 0) || (process.waitFor() == 3010);
  }
  
  protected Object evaluate(Object[] args)
    throws Exception
  {
    boolean result = eval((InstallerContext)args[0], (InstallAction)args[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
