/*
 * Returns the context's boolean variable addToDockAction as a wrapped Object, with evaluate
 * casting its two parameters before delegating to eval.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_42 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext _context, com.install4j.api.actions.InstallAction _action) throws Exception {
        return _context.getBooleanVariable("addToDockAction");
    }

    protected Object evaluate(Object[] _parameterValues) throws Exception {
        // Element 0 is cast to InstallerContext and element 1 to InstallAction, so mismatched
        // types throw ClassCastException.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)_parameterValues[0], (com.install4j.api.actions.InstallAction)_parameterValues[1]));
    }
}
