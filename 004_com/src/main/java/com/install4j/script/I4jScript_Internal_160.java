/*
 * Install4j condition script that is true only when the installer runs on Linux.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_160 extends Script
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Unlike its siblings, eval takes only the context, and evaluate reads just args[0].
   */
  private boolean eval(InstallerContext context)
    throws Exception
  {
    return Util.isLinux();
  }
  
  protected Object evaluate(Object[] args)
    throws Exception
  {
    boolean result = eval((InstallerContext)args[0]);
    return PrimitiveWrapper.wrap(result);
  }
}
