/*
 * Boolean script run with an installer context and screen; it yields true only when the
 * sys.streamlinedInstallation variable is false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_7 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen) throws Exception {
		return !context.getBooleanVariable("sys.streamlinedInstallation");
	}

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Expects the context at args[0] and the screen at args[1]; the primitive result is
        // wrapped to fit the Object return.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1]));
    }

}
