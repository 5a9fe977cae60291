/*
 * Screen condition that is true only when the serverInstall variable is true and the installer
 * runs on Windows. evaluate casts the context and screen from the parameters and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_648 extends Script {
    private boolean eval(InstallerContext context, InstallerScreen currentScreen) throws Exception {

        boolean b = context.getBooleanVariable("serverInstall");
        boolean is_windows = Util.isWindows();
        // For example, serverInstall true on Linux gives false, and so does serverInstall false on
        // Windows.
        if (b && is_windows) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallerScreen)parameters[1]));
    }

    private static final long serialVersionUID = 1L;
}
