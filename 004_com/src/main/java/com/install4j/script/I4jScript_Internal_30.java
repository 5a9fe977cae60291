/*
 * Ends the whole installer process when the installer variable repair.hms holds 1, and otherwise
 * reports true to the caller.
 */
package com.install4j.script;

/**
 * Script id: 30
 */
public class I4jScript_Internal_30 extends com.install4j.runtime.installer.helper.Script {

  private final static long serialVersionUID = 1L;

  private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen, com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws Exception {

// The variable must be set and hold an Integer: null fails on unboxing and any other type fails
// the cast, and either case throws out of eval.
if (((Integer)context.getVariable("repair.hms")) == 1) {
    System.gc();
    System.exit(0);
}

return true;
  }

  protected Object evaluate(Object[] args) throws Exception {
    // args[0]: com.install4j.api.context.InstallerContext
    // args[1]: com.install4j.api.screens.InstallerScreen
    // args[2]: com.install4j.api.formcomponents.FormEnvironment
    return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval(
      (com.install4j.api.context.InstallerContext) args[0],
      (com.install4j.api.screens.InstallerScreen) args[1],
      (com.install4j.api.formcomponents.FormEnvironment) args[2]));
  }

}
