/*
 * Condition that mirrors the installer boolean variable "createDesktopLinkAction": true when it
 * reads true, false otherwise.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_172 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // The if only passes the flag through, so the result equals value; changing the variable
        // name changes which setting decides the condition.
        boolean value = context.getBooleanVariable("createDesktopLinkAction");
        if (value) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1]));
    }
}
