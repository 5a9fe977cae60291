/*
 * Yields the negation of the sys.programGroupDisabled installer variable, returned as an Object
 * through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_842 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * The action parameter fits the two-argument call shape but is never read.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception {


        return !context.getBooleanVariable("sys.programGroupDisabled");
    }

    protected Object evaluate(Object[] args) throws Exception {
        // args[0] is cast to InstallerContext and args[1] to InstallAction; wrong types throw
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
