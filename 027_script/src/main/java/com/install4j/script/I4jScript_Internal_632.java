/*
 * Yields true only when licenseType is 1, serverInstall reads true and isUpdate reads false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_632 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context) throws Exception {
      // All three variables are read before testing, so an unset licenseType throws
      // NullPointerException at the unboxing in the condition, even when isUpdate is true.
      Integer licenseStyle = (Integer) context.getVariable("licenseType");
      boolean requiresDataDir = context.getBooleanVariable("serverInstall");
      boolean isUpdate = context.getBooleanVariable("isUpdate");
      if (licenseStyle == 1 && requiresDataDir && !isUpdate)
          return true;
      return false;
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
  }
}
