/*
 * Yields true when connectionConfigHost holds any non-null value, and false when the variable is
 * absent or null.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_614 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction element) throws Exception {
      if(context.getVariable("connectionConfigHost")==null) return false;
      return true;
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        // args[0] must be an InstallerContext and args[1] an InstallAction; eval's boolean is
        // wrapped so an Object can be returned.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
  }
}
