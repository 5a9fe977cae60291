/*
 * Decides an install action's condition from the boolean installer variable
 * createDesktopLinkAction; evaluate unpacks its arguments, calls eval and boxes the result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_178 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext ctx, InstallAction action) throws Exception {
        
            // true when createDesktopLinkAction is set
            return ctx.getBooleanVariable("createDesktopLinkAction");
    }

    @Override
    protected Object evaluate(Object[] _args) throws Exception {
        // Expects the context at index 0 and the action at index 1; a wrong type throws
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)_args[0], (com.install4j.api.actions.InstallAction)_args[1]));
    }
}
