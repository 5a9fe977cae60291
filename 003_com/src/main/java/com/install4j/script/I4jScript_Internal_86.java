/*
 * Lets the installer go on only when the installer variable loginChecked is true: evaluate passes
 * the context from its first argument to eval, which reads that boolean, and then wraps the
 * result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_86 extends Script
{

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action)
  throws Exception
  {

    if(context.getBooleanVariable("loginChecked"))
    {
      return true;
    }
    return false;

  }

  protected Object evaluate(Object[] scriptArguments) throws Exception
  {
    boolean result = eval((InstallerContext) scriptArguments[0],
        (InstallAction) scriptArguments[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
