/*
 * Returns the sys.confirmedUpdateInstallation flag, so the result is true only when the installer
 * runs as a confirmed update over an existing installation; I4jScript_Internal_262 tests the same
 * flag negated.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_259 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction action) throws Exception {
        return installerContext.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
