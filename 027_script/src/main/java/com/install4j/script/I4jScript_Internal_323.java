/*
 * Returns Boolean true on every evaluation, whatever the context or action.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_323 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_323() {
    }

    private Object eval(InstallerContext context, com.install4j.api.actions.InstallAction install4jAction) throws Exception {
        // The constant result does not depend on any installer variable.
        return new Boolean(true);
    }

    protected Object evaluate(Object[] params) throws Exception {
        // params[0] is cast to InstallerContext and params[1] to InstallAction before eval runs.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.actions.InstallAction) params[1]));
    }
}
