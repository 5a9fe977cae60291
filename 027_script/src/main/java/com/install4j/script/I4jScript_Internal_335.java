/*
 * Runs as a boolean check that always passes, with a side effect: when the healthCheckPortUsed
 * variable is false, it resets the healthCheckPort variable to zero.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_335 extends Script {
  private static final long serialVersionUID = 1L;
  private boolean eval(InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
    if (!context.getBooleanVariable("healthCheckPortUsed")) {
      // Overwrites any port chosen earlier, so an unused health check port reads as zero.
      context.setVariable("healthCheckPort", 0L);
    }
    return true;
  }

  protected Object evaluate(Object[] objects) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) objects[0], (InstallerScreen) objects[1], (FormEnvironment) objects[2]));
  }

}
