/*
 * Condition script that is true until the installer variable sys.confirmedUpdateInstallation
 * becomes true; evaluate casts its arguments and passes them to eval, which negates that variable.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Condition that holds while the update installation has not been confirmed.
 */
public class I4jScript_Internal_463 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
             return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Expects the context at index 0 and the screen at index 1; the boolean result is wrapped
        // as an Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
    }
}
