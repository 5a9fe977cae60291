/*
 * Condition script returning the installer variable sys.confirmedUpdateInstallation as a boolean
 * through getBooleanVariable; evaluate casts the context and action from vals and wraps the
 * result, and the action argument is not read.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_2058 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    return context.getBooleanVariable("sys.confirmedUpdateInstallation");
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
