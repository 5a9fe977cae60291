/*
 * Yields true when Util.isWindows reports that the installer is not running on Windows, and false
 * on Windows.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_637 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context) throws Exception {
      return !Util.isWindows();
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        // Only args[0] is read, cast to InstallerContext; the boolean from eval is wrapped for the
        // Object return.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
  }
}
