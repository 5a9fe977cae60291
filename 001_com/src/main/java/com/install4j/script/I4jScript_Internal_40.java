/*
 * Installer script condition that shows a warning when the process list contains "firefox". It
 * evaluates to true only when a second check finds it absent.
 */
package com.install4j.script;

import Check.Application.CheckApplication;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_40 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
        if (CheckApplication.checkIfRunning("firefox") == 1) {
            Util.showWarningMessage(context.getMessage("FirefoxRunning"));
        }
        // The process list is read again after the warning, so the result reflects that later
        // moment rather than the first check.
        if (CheckApplication.checkIfRunning("firefox") == 0) {
            return true;
        }
        return false;
    }

    // script invocation
    protected Object evaluate(Object[] scriptParameters) throws Exception {
        // The casts assume index 0 is the context, 1 the screen and 2 the form environment. The
        // boolean result is boxed before it is returned.
        return PrimitiveWrapper.wrap(eval((InstallerContext) scriptParameters[0], (InstallerScreen) scriptParameters[1], (FormEnvironment) scriptParameters[2]));
    }
}
