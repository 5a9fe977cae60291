/*
 * Reads the installer's boolean variable createDesktopLinkAction and returns it boxed, as a script
 * condition result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_24 extends Script {
  private static final long serialVersionUID = 1;

  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    return context.getBooleanVariable("createDesktopLinkAction");
  }

  protected Object evaluate(Object[] parameters) throws Exception {
    // Element 0 must be the installer context and element 1 the action, or the casts throw
    // ClassCastException.
    return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], (InstallAction) parameters[1]));
  }

}
