/*
 * Returns the fixed string "invalid" as the script result on every evaluation.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_328 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_328() {
    }

    private Object eval(InstallerContext context, com.install4j.api.actions.InstallAction install4jAction) throws Exception {
        // The same literal is returned each time; nothing in the context affects it.
        return "invalid";
    }

    protected Object evaluate(Object[] params) throws Exception {
        // params[0] must be an InstallerContext and params[1] an InstallAction.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.actions.InstallAction) params[1]));
    }
}
