/*
 * Records in the checkStage variable whether installPath names an existing directory, and always
 * returns true.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_7 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
java.lang.String installPath;
    boolean checkStage = false;

    installPath = (String) context.getVariable("installPath");
    // When installPath is unset, checkStage stays false.
    if (installPath != null) {
        File installPathDir = new File(installPath);
        // isDirectory is false for a path that is missing or that points to a regular file, so
        // either case gives false.
        checkStage = installPathDir.isDirectory();
    }
    
    context.setVariable("checkStage", checkStage);
    // The action always reports success, and the only outcome other code can read is the
    // checkStage variable.
    return true;
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.actions.InstallAction)arguments[1]));
  }
}
