/*
 * Decides whether an install action should run: true only when the installer variable
 * executeLauncherAction is true and the installer is not running unattended.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_22 extends Script
{
    private static final long serialVersionUID = 1L;
    
    private boolean eval(final InstallerContext installerContext, final InstallAction installAction) throws Exception {
        return installerContext.getBooleanVariable("executeLauncherAction") && !installerContext.isUnattended();
    }
    
    @Override
    protected Object evaluate(final Object[] array) throws Exception {
        // Expects the context at index 0 and the action at index 1; the boolean goes through
        // PrimitiveWrapper.wrap so it can be returned as an Object.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext)array[0], (InstallAction)array[1]));
    }
}
