/*
 * Returns the boolean installer variable "launch.application" from the context, boxed as the
 * script result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether launch application has been enabled.
 */
public class I4jScript_Internal_493 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The screen argument does not change the outcome, which follows that single variable.
     */
    private boolean eval(final InstallerContext context, final InstallerScreen screen) throws Exception {
        return context.getBooleanVariable("launch.application");
    }

    /**
     * Casts index 0 to the context and index 1 to the screen.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
    }
}
