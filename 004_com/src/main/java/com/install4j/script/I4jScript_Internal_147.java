/*
 * Install4j action script that removes a directory named "_jvm" followed by the JRE_VERSION
 * compiler variable. The deletion is left to InstallerUtils, and the script reports success.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_147 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // The name is built by plain concatenation, so a JRE_VERSION of 1.8 yields "_jvm1.8".
    String jvmVersion = "_jvm" + context.getCompilerVariable("JRE_VERSION");
    InstallerUtils.deleteDirectory(context, jvmVersion);
    // Returns true whatever deleteDirectory did, so this action fails only if that call throws.
    return true;
  }
  
  protected Object evaluate(Object[] args)
    throws Exception
  {
    boolean result = eval((InstallerContext)args[0], (InstallAction)args[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
