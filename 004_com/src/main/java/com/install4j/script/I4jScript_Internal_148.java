/*
 * Install4j action script that picks a local port for RMI. It starts from the RMI_PORT compiler
 * variable, asks PortUtils for an available port with 5 as the second argument, and stores the
 * result in the installer variable RMI_PORT, which I4jScript_Internal_149 later writes out.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.nexpose.install4j.PortUtils;

public class I4jScript_Internal_148 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // The logger must already be stored under "logger"; the cast fails if another type is there.
    InstallerLogger logger = (InstallerLogger)context.getVariable("logger");
    // Integer.valueOf throws NumberFormatException if the compiler variable is not a decimal
    // number.
    int defaultRmiPort = Integer.valueOf(context.getCompilerVariable("RMI_PORT")).intValue();
    PortUtils portUtils = new PortUtils(logger);
    int availableLocalPort = portUtils.getAvailableLocalPort(defaultRmiPort, 5);
    // Stored as an Integer, matching the Integer cast that I4jScript_Internal_149 applies when it
    // writes rmiport.
    context.setVariable("RMI_PORT", Integer.valueOf(availableLocalPort));
    return true;
  }
  
  protected Object evaluate(Object[] args)
    throws Exception
  {
    boolean result = eval((InstallerContext)args[0], (InstallAction)args[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
