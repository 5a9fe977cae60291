/*
 * Supplies a boolean condition to the installer runtime, evaluating two installer variables
 * through an InstallerContext passed in by the runtime.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_98 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.screens.InstallerScreen screen) throws Exception {
        
// False only when both variables are true; isArchive true with isDmg false gives true.
return !context.getBooleanVariable("isArchive") || !context.getBooleanVariable("isDmg");
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Expects the context at args[0] and the screen at args[1], and boxes the boolean result.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.screens.InstallerScreen)args[1]));
    }
}
