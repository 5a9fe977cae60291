/*
 * Yields true only when cryptoUpgradeRequested is set to Boolean false; an unset value or true
 * both give false.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_612 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction element) throws Exception {
    // The cast throws ClassCastException if the variable holds a non-Boolean value; null passes
    // the cast and is caught by the check below before unboxing.
    Boolean b = (Boolean) context.getVariable("cryptoUpgradeRequested");
      if(b == null) return false;
      return !(b);
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
  }
}
