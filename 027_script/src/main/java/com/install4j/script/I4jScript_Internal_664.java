/*
 * Uninstall action condition over the wrapperExitCode variable: true when the variable is null, or
 * when masking it with 2 leaves 2; false otherwise.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_664 extends Script {
    private boolean eval(UninstallerContext context, UninstallAction currentAction) throws Exception {

        // The cast requires the variable to hold an Integer; a value of any other type raises
        // ClassCastException.
        Integer wrapperExitCode = (Integer) context.getVariable("wrapperExitCode");
        // A missing exit code counts as true.
        if (wrapperExitCode == null) {
            return true;
        } else if ((wrapperExitCode & 0x00000002) == 2) {
            // bit 2 of the exit code is set
            return true;
        }
        // For example, 3 & 2 = 2 returns true above, while 1 or 4 mask to 0 and reach this false.
        return false;
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (UninstallAction)parameters[1]));
    }

    private static final long serialVersionUID = 1L;
}
