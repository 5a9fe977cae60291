/*
 * Yields true only when the installation component with id "1323" exists and is selected.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_617 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context) throws Exception {
      InstallationComponentSetup setup = context.getInstallationComponentById("1323");
      // A null lookup short-circuits the OR before isSelected is called, so a missing component
      // returns false instead of throwing NullPointerException.
      if (setup == null || !setup.isSelected())
          return false;
      return true;
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
  }
}
