/*
 * Yields true only when the installer variable sys.streamlinedInstallation reads false. evaluate
 * casts its two arguments into eval's parameters and wraps the returned primitive boolean as an
 * object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_130 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext installerContext, com.install4j.api.screens.InstallerScreen installerScreen) throws Exception {
        // The negation means a true streamlined flag gives false.
        return !installerContext.getBooleanVariable("sys.streamlinedInstallation");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        // Expects the context at index 0 and the screen at index 1.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.screens.InstallerScreen) arguments[ 1 ]));
    }
}
