/*
 * Reports whether the installer's boolean variable sys.streamlinedInstallation is set, returning
 * the result boxed so that generic Script callers receive an Object.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_71 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext installerContext, com.install4j.api.actions.InstallAction action) throws Exception {
        return installerContext.getBooleanVariable("sys.streamlinedInstallation");
        
    }

    protected Object evaluate(Object[] vars) throws Exception {
        // Expects the installer context at index 0 and the install action at index 1; entries of
        // other types fail the cast.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)vars[0], (com.install4j.api.actions.InstallAction)vars[1]));
    }
}
