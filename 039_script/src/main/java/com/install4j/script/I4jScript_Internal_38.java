/*
 * Returns, boxed as an Object, the negation of the installer's boolean variable
 * sys.programGroupDisabled, so the result is true only while that flag is false.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_38 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return !context.getBooleanVariable("sys.programGroupDisabled");
    }

    @Override
    protected Object evaluate(Object[] vars) throws Exception {
        // Index 0 of vars must be the InstallerContext and index 1 the InstallAction, or the casts
        // throw ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) vars[0], (InstallAction) vars[1]));
    }
}
