/*
 * Condition that is true only outside console mode, negating context.isConsole(). Its evaluate
 * takes just two parameters, the context and the form environment.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Applies only outside console mode.
 */
public class I4jScript_Internal_230 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormEnvironment formEnvironment) throws Exception {
        return !context.isConsole();
    }

    protected Object evaluate(Object[] params) throws Exception {
        // Casts params[1] to FormEnvironment directly; no form component sits in between as in the
        // three-argument variants.
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormEnvironment) params[1]));
    }

}
