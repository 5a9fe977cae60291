/*
 * Returns the compiler variable OSX_SPLIT read as a boolean through InstallUtil, with no platform
 * test, so the result follows that variable alone on every OS.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1084 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext) throws Exception {
		// The value comes from the compiler variables, not from runtime user input.
		return InstallUtil.getBooleanCompilerVariable(installerContext, "OSX_SPLIT");
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0]));
  }
}
