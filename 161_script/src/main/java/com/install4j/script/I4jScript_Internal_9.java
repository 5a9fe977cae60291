/*
 * Evaluates a boolean installer condition: evaluate casts its two arguments, eval reads the
 * createDesktopLinkAction variable from the installer context, and the result is wrapped as an
 * object.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return context.getBooleanVariable("createDesktopLinkAction");
    }

    // args holds the installer context followed by the calling action
    protected Object evaluate(Object[] args) throws Exception {
        // The casts throw ClassCastException if the arguments arrive in another order or type.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
