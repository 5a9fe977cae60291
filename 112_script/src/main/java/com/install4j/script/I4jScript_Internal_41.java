/*
 * Returns the context's boolean variable createDesktopLinkAction, unchanged, as a wrapped Object;
 * evaluate casts its parameters and delegates to eval.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_41 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext _context, com.install4j.api.actions.InstallAction _action) throws Exception {
        return _context.getBooleanVariable("createDesktopLinkAction");
    }

    protected Object evaluate(Object[] _parameterValues) throws Exception {
        // A parameter array shorter than two elements, or one holding other types, makes the
        // indexing or the casts throw.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)_parameterValues[0], (com.install4j.api.actions.InstallAction)_parameterValues[1]));
    }
}
