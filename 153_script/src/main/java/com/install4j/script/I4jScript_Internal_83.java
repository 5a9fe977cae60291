/*
 * Returns the negation of the installer variable "sys.programGroupDisabled", computed in eval and
 * reached through evaluate.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_83 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {
        return !context.getBooleanVariable("sys.programGroupDisabled");
    }



    /**
     * args[0] must be the InstallerContext and args[1] the InstallAction; other types or a shorter
     * array make these casts throw.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
