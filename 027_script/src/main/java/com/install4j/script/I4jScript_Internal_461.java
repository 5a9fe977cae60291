package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_461 extends Script {


    /**
     * Gives the same answer as I4jScript_Internal_460 for the same context; the extra parameter is
     * ignored.
     */
    private boolean isServiceInstallWithAction(InstallerContext context, InstallAction parentAction) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }



    private static final long serialVersionUID = 1L;

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isServiceInstallWithAction(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
