/*
 * Runs an update validation check as an installer script: evaluate takes the context and screen
 * from its argument array, and eval passes the context and the fixed string "4.0" to the
 * validator, whose boolean result is returned wrapped.
 */
package com.install4j.script;

import com.decodon.install4j.autoupdate.UpdaterValidationAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_10 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        return UpdaterValidationAction.validate(context, "4.0");
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        // The array must hold the context at index 0 and the screen at index 1, otherwise the
        // casts throw.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext)objectArray[0], (InstallerScreen)objectArray[1]));
    }
}
