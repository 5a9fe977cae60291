/*
 * Evaluates an install-action condition that is true only when the installer context holds no
 * sys.responseFile variable.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_23 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Any non-null value, of whatever type, counts as set and gives false.
     */
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        if (context.getVariable("sys.responseFile") == null) {
            return true;
        }
        return false;
    }

    @Override
    protected Object evaluate(Object[] stackVariables) throws Exception {
        // Expects the context at index 0 and the action at index 1; the boolean goes through
        // PrimitiveWrapper.wrap to fit the Object return type.
        return PrimitiveWrapper.wrap(eval((InstallerContext) stackVariables[0], (InstallAction) stackVariables[1]));
    }
}
