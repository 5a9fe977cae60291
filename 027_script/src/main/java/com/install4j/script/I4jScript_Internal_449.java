package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_449 extends Script {


    /**
     * The && short-circuits, so the variable is read only on Linux; the if/return pair is
     * equivalent to returning the condition directly.
     */
    private boolean isLinuxServiceInstall(InstallerContext context) throws Exception {
        if (Util.isLinux() && context.getBooleanVariable("app.install.service")) {
            return true;
        }
        return false;
    }



    private static final long serialVersionUID = 1L;

    /**
     * Only context[0] is cast; the wrapped boolean is the result.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isLinuxServiceInstall(
(InstallerContext)context[0]));
    }
}
