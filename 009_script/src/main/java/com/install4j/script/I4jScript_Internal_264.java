/*
 * Screen condition that is true only when the installer runs on Windows; neither the context nor
 * the screen argument affects the result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_264 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallerScreen screen) throws Exception {
        return Util.isWindows();
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        // PrimitiveWrapper.wrap boxes the boolean because evaluate has to return an Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1]));
    }
}
