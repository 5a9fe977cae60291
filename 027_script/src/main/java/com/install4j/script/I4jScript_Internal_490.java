/*
 * Returns true only when the installer variable "launch.application" is false and
 * "app.install.service" is true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Check is service install is requested and launch is not requested
 */
public class I4jScript_Internal_490 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * For example, launch false with service true gives true, while launch true, or service false,
     * gives false in every combination.
     */
    private boolean eval(final InstallerContext context, final InstallerScreen screen) throws Exception {
        if (!context.getBooleanVariable("launch.application") && context.getBooleanVariable("app.install.service")) {
            return true;
        }
        return false;
    }

    /**
     * Index 0 must be the context and index 1 a screen.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
    }
}
