/*
 * Yields true only when the variable connectionHealthCheckPort is set and the boolean
 * hcUseDataPort reads false.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_608 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction element) throws Exception {
      // Any non-null value passes this check, whatever its type; for example, a set port with
      // hcUseDataPort true still returns false at the next line.
      if(context.getVariable("connectionHealthCheckPort")==null) return false;
      if(context.getBooleanVariable("hcUseDataPort")) return false;
      return true;
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
  }
}
