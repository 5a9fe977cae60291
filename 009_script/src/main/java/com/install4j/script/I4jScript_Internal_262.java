/*
 * Screen condition that negates sys.confirmedUpdateInstallation, giving true on a fresh install
 * and false on a confirmed update; the screen argument does not affect the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_262 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallerScreen screen) throws Exception {
        return !installerContext.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1]));
    }
}
