/*
 * Reports whether the running installation is an update of an existing install by asking the
 * installer context, and returns that answer wrapped as an object for the script hook.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_27 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    return context.isUpdateInstallation();
  }

  /**
   * Expects the context at index 0 and the action at index 1; a shorter array or wrongly typed
   * entries throw before the context is asked.
   */
  protected Object evaluate(Object[] __i4j_parameters) throws Exception{
    return PrimitiveWrapper.wrap(eval((InstallerContext)__i4j_parameters[0], (InstallAction)__i4j_parameters[1]));
  }
}
