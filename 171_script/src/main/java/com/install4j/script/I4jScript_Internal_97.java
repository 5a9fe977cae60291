/*
 * Evaluates an installer condition by unpacking a context and screen from an argument array and
 * returning the boolean result boxed as an object.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_97 extends Script {
    private static final long serialVersionUID = 1L;

    // Condition: component "1429" is selected and the installer is not running on macOS

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        InstallationComponentSetup installationComponentSetup = context.getInstallationComponentById("1429");
        // Because the macOS test comes first, isSelected is only called when not on macOS.
        if (!Util.isMacosInstaller() && installationComponentSetup.isSelected()) {
        return true;
    }
        return false;
    }


    protected Object evaluate(Object[] objects) throws Exception {
        // Expects objects[0] to be the InstallerContext and objects[1] the InstallerScreen; other
        // types throw ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext)objects[0], (InstallerScreen)objects[1]));
    }
}
