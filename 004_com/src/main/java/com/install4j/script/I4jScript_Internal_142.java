/*
 * Screen script that sets the installer variable launchState to the NOT_LAUNCHED status constant
 * and returns true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerStatusEnum;

public class I4jScript_Internal_142 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
		// The enum constant itself is stored, so code reading launchState compares it against
		// InstallerStatusEnum values, not strings.
		context.setVariable("launchState", InstallerStatusEnum.NOT_LAUNCHED);
		return true;
    }
    protected Object evaluate(Object[] args) throws Exception {
      // args holds the context and then the installer screen, which is not used.
      return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
    }


}
