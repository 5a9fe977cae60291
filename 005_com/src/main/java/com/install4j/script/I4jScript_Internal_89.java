/*
 * Checks whether the installer is running outside console mode: evaluate takes the context and
 * form environment from its argument array, and eval returns the result, boxed by
 * PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_89 extends Script {
    private static final long serialVersionUID = 1L;
    private boolean eval(InstallerContext c, FormEnvironment f) throws Exception {
        return !c.isConsole();
    }
    /**
     * Expects the context at index 0 and the form environment at index 1; a shorter array or wrong
     * types make the casts throw.
     */
    protected Object evaluate(Object params[]) throws Exception {
        // convert arguments to objects
        com.install4j.api.context.InstallerContext c = (com.install4j.api.context.InstallerContext)params[0]; // InstallerContext
        com.install4j.api.formcomponents.FormEnvironment f = (com.install4j.api.formcomponents.FormEnvironment)params[1]; // FormEnvironment
        return PrimitiveWrapper.wrap(eval(c, f));
    }
}
