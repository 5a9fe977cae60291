/*
 * Script condition that the installer runtime evaluates from a context and an action, returning a
 * boxed boolean that depends only on whether the response-file variable is set.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_13 extends Script {
    private static final long serialVersionUID = 1L;

    // True when the installer was not started with a response file
    private boolean eval(InstallerContext context, InstallAction action) throws Exception  {
        // Any non-null value makes the result false, even an empty one.
        return context.getVariable("sys.responseFile") == null;
    }

    @Override
    protected Object evaluate(Object[] paramValues) throws Exception {
        // The parameter array must hold the context at index 0 and the action at index 1, or the
        // casts fail. The primitive boolean is wrapped because evaluate returns an Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) paramValues[0], (InstallAction) paramValues[1]));
    }
}
