package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_465 extends Script {


    private boolean isServiceEnabled(InstallerContext context, InstallAction parentAction) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }



    private static final long serialVersionUID = 1L;

    /**
     * Casts both argument slots and wraps the flag; the InstallAction is never used.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isServiceEnabled(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
