/*
 * Screen init script that resets the POST_TEST flag to false, then calls enableNextDelayed on
 * I4jScript_Internal_0.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_556 extends Script {
  private static final long serialVersionUID = 1;

  private void eval(InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws Exception {
    // Set before the delegate is called, so POST_TEST is already false whatever that call does.
    context.setVariable("POST_TEST", new Boolean(false));
    com.install4j.script.I4jScript_Internal_0.enableNextDelayed(context);
  }

  protected Object evaluate(Object[] args) throws Exception {
    eval((InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2]);
    // Returns null; init scripts produce no value.
    return null;
  }
}
