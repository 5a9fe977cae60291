/*
 * Reports whether the installer is running on Windows, as this script's boolean result. The
 * context and action arguments are not read.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_291 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext installerContext, final InstallAction thisAction) throws Exception {

        return Util.isWindows();
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        // The boolean from Util.isWindows is wrapped as an object result.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
