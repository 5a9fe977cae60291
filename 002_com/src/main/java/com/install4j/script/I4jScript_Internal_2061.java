/*
 * Screen condition that is the negation of sys.confirmedUpdateInstallation, so it is true when
 * that variable is false; evaluate casts vals[0] and vals[1] to the context and screen and wraps
 * the boolean.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_2061 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
    return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallerScreen)vals[1]));
  }

}
