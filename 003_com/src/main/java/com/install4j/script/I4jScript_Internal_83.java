/*
 * Stops the agent and client components from both being changed freely: once one of them is
 * selected, the user can no longer change the other. evaluate unpacks the context and the
 * component that triggered the script. eval first makes both components changeable again and then
 * locks one of them, depending on the triggering component.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.runtime.installer.helper.Script;

import java.util.Collection;

public class I4jScript_Internal_83 extends Script
{

  private static final long serialVersionUID = 1L;

  @SuppressWarnings("unchecked")
  private void eval(
      InstallerContext context,
      FormComponent formComponent,
      InstallationComponentSetup installationComponent,
      boolean visible) throws Exception
  {
    InstallationComponentSetup agentCom = null;
    InstallationComponentSetup clientCom = null;
    // Names are matched ignoring case, and if several components share a name, the last one found
    // is kept.
    for(InstallationComponentSetup c : (Collection<InstallationComponentSetup>) (Collection) context.getInstallationComponents())
    {
      if(c.getName().equalsIgnoreCase("agent"))
      {
        agentCom = c;
      }
      else if(c.getName().equalsIgnoreCase("client"))
      {
        clientCom = c;
      }
    }
    // Both are unlocked first so that an earlier lock is released. For example, selecting agent
    // locks client, and later deselecting agent leaves both changeable.
    if(agentCom != null)
    {
      agentCom.setChangeable(true);
    }
    if(clientCom != null)
    {
      clientCom.setChangeable(true);
    }
    if(installationComponent.isSelected())
    {
      if(installationComponent.getName().equalsIgnoreCase("agent")
          && clientCom != null)
      {
        clientCom.setChangeable(false);
      }
      else if(installationComponent.getName().equalsIgnoreCase("client")
          && agentCom != null)
        agentCom.setChangeable(false);
    }
  }

  protected Object evaluate(Object[] scriptArguments) throws Exception
  {
    eval((InstallerContext) scriptArguments[0],
        (FormComponent) scriptArguments[1],
        (InstallationComponentSetup) scriptArguments[2],
        (Boolean) scriptArguments[3]);
    return null;

  }
}
