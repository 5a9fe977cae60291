/*
 * Returns the installer's boolean variable createDesktopLinkAction unchanged, wrapped for the
 * script runtime.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Installer script for elements in this installation
 */
public class I4jScript_Internal_636 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context) throws Exception {
      return context.getBooleanVariable("createDesktopLinkAction");
  }

  @Override
  protected Object evaluate(Object[] args) throws Exception {
        // Only args[0] is read and must be an InstallerContext; a different type throws
        // ClassCastException at the cast.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0]));
  }
}
