/*
 * Condition script for an install action that yields true whenever the installer is not running
 * unattended.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_10 extends Script {
  
  private static final long serialVersionUID = 1L;
  
  private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
    return !context.isUnattended();
  }
  
  protected Object evaluate(Object[] args) throws Exception {
    // Expects the installer context at args[0] and the action at args[1]; the boolean is wrapped
    // because evaluate returns an Object.
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
  }

}
