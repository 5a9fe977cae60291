/*
 * Answers whether sys.programGroupDisabled is false: evaluate casts its parameters, eval reads the
 * context variable, and the result is wrapped as an Object.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_40 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext _context, com.install4j.api.actions.InstallAction _action) throws Exception {
        // Negated, so a true variable yields false.
        return (!_context.getBooleanVariable("sys.programGroupDisabled"));
    }

    protected Object evaluate(Object[] _parameterValues) throws Exception {
        // Index 0 must be the context and index 1 the action.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)_parameterValues[0], (com.install4j.api.actions.InstallAction)_parameterValues[1]));
    }
}
