/*
 * Reports whether the installer runs interactively: evaluate casts its two arguments, calls eval,
 * and returns the boolean wrapped as an object.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_732 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext installerContext, com.install4j.api.actions.InstallAction installAction) throws Exception {
        // An unattended run gives false; the action argument is not read.
        return !installerContext.isUnattended();
    }

    // args[0] is the installer context, args[1] the action being evaluated
    protected Object evaluate(Object[] args) throws Exception {
        // Wrapping is needed because evaluate returns Object, not a primitive boolean.
        return (PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1])));
    }
}
