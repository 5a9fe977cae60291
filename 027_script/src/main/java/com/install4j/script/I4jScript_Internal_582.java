/*
 * Condition for an install action that yields false when a reboot is required or the
 * DISABLE_AUTO_LAUNCH compiler variable is true, and true otherwise.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_582 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
      // Either check alone is enough to return false, and the reboot check runs first.
      if (context.isRebootRequired()
          || InstallUtil.getBooleanCompilerVariable(context, "DISABLE_AUTO_LAUNCH"))
        return false;

      return true;
}

@Override
    protected Object evaluate(Object[] objArr) throws Exception {
        // The boolean is wrapped because evaluate must return an Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) objArr[0], (InstallAction) objArr[1]));
    }
}
