/*
 * Always yields false as its boolean result, whatever the installer context or screen. Neither
 * argument is read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_293 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext installerContext, final InstallerScreen thisScreen) throws Exception {

        return false;
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        // The constant false is wrapped as an object result.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
    }
}
