/*
 * Reports during uninstallation whether the program runs on Linux, unpacking the context and
 * action from the argument array and returning the boolean as an object.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_540  extends Script
{
  private static final long serialVersionUID = 1L;
  private boolean eval(UninstallerContext context, UninstallAction action) throws Exception
  {
    return Util.isLinux();
  }
  protected Object evaluate(Object[] args) throws Exception
  {
    // args[0] must be the uninstaller context and args[1] the action, or the cast or index throws
    // before eval runs.
    return PrimitiveWrapper.wrap(eval((UninstallerContext)args[0],(com.install4j.api.actions.UninstallAction)args[1]));
  }
}
