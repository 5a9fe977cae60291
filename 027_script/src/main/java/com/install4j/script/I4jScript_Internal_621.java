/*
 * Yields true only during an update whose eas2.previous.generation value parses to an integer
 * below 111.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_621 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction element) throws Exception {
      if (!context.getBooleanVariable("isUpdate"))
          return false;
      // Reached only when isUpdate is true; the variable must be a String of decimal digits, or
      // the cast or Integer.valueOf throws.
      int previousGeneration = Integer.valueOf((String) context.getVariable("eas2.previous.generation")).intValue();
      // For example, "110" returns true and "111" returns false.
      if (previousGeneration >= 111)
          return false;
      return true;
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
  }
}
