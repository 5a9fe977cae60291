/*
 * Reads the installer variable createDesktopLinkAction as a boolean and returns it, boxed, from
 * evaluate.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_7 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction installAction) throws Exception {
        return context.getBooleanVariable("createDesktopLinkAction");
    }

    protected Object evaluate(Object[] params) throws Exception {
        // params[0] must be the installer context and params[1] the install action; a wrong type
        // or a shorter array throws before eval runs.
        return PrimitiveWrapper.wrap(eval(
                (com.install4j.api.context.InstallerContext) params[0], 
                (com.install4j.api.actions.InstallAction) params[1]
        ));
    }

}
