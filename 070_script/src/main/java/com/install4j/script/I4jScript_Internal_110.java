/*
 * Computes a boolean for an install4j script: evaluate casts its two arguments and boxes eval's
 * answer, which is false when screen "4" is hidden and otherwise true unless an update
 * installation was confirmed.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_110 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
        // This branch also sets the program group name before returning false.
        if (context.getScreenById("4").isHidden()) {
            context.setVariable("sys.programGroupName", "Contoso Archive Tool");
            return false;
        }
        return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        // arguments[0] must be the InstallerContext and arguments[1] the InstallerScreen, or the
        // casts throw.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0],
                                          (InstallerScreen) arguments[1]));
    }
}
