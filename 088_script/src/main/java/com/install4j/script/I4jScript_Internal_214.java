/*
 * A script that does nothing: evaluate unpacks an installer context and screen, runs an empty
 * eval, and returns null.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_214 extends Script {
    private static final long serialVersionUID = 1L;
    
    private void eval(InstallerContext context, InstallerScreen screen) throws Exception {
    }

    protected Object evaluate(Object[] args) throws Exception {
        // The casts still run, so a short args array or wrong element types throws even though
        // eval is empty.
        eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1]);
        return null;
    }
}
