/*
 * True only when no reboot is required and the compiler variable DISABLE_AUTO_LAUNCH does not read
 * as true. Both conditions must hold.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1098 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction thisObject) throws Exception {
  		// If a reboot is pending, the compiler variable is never read because && stops at the
  		// first false operand.
  		if ( !installerContext.isRebootRequired() && !InstallUtil.getBooleanCompilerVariable(installerContext,"DISABLE_AUTO_LAUNCH")  ) {
  			return true;
  		}
  		// Reached when a reboot is required or the build sets DISABLE_AUTO_LAUNCH.
  		return false;
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.actions.InstallAction)arguments[1]));
  }
}
