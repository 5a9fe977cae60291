/*
 * Selects every installation component the context reports and always yields true; evaluate feeds
 * its two parameters into eval and wraps the boolean.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_11 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    for (InstallationComponentSetup component : context.getInstallationComponents()) {
      component.setSelected(true);
    }
    return true;
  }

  protected Object evaluate(Object[] params) throws Exception
  {
    // params[0] must be the context and params[1] the action, or the casts fail.
    return PrimitiveWrapper.wrap(eval((InstallerContext)params[0], (InstallAction)params[1]));
  }

}
