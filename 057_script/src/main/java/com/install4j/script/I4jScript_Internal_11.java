/*
 * Evaluates a boolean condition for an install action: it yields true only when the installer
 * variable executeLauncherAction is true and the run is not unattended.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_11 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return context.getBooleanVariable("executeLauncherAction") && !context.isUnattended();
    }

    @Override
    protected Object evaluate(Object[] p) throws Exception {
        // The caller's array must hold the context at index 0 and the action at index 1; the
        // boolean result is wrapped to fit the Object return.
        return PrimitiveWrapper.wrap(eval((InstallerContext) p[0], (InstallAction) p[1]));
    }
}
