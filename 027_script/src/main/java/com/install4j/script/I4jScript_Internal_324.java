/*
 * Reports whether the installer runs in console mode, returning that boolean wrapped as an object
 * through PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_324 extends Script {
  private static final long serialVersionUID = 1L;
  private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
    return context.isConsole();
  }

  protected Object evaluate(Object[] objects) throws Exception {
    // The casts require the context at index 0 and the screen at index 1.
    return PrimitiveWrapper.wrap(eval((InstallerContext) objects[0], (InstallerScreen) objects[1]));
  }

}
