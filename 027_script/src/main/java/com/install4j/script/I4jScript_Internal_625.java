/*
 * Yields true only when licenseType is the Integer 0 and the boolean serverInstall reads true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_625 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context) throws Exception {
      Integer licenseStyle = (Integer) context.getVariable("licenseType");
      boolean requiresDataDir = context.getBooleanVariable("serverInstall");
      // licenseStyle is unboxed for the == 0 comparison, so an unset licenseType throws
      // NullPointerException; a non-Integer value has already failed the cast above.
      if (licenseStyle == 0 && requiresDataDir)
          return true;
      return false;
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
  }
}
