package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_470 extends Script {


    private boolean isServiceInstallSelected(InstallerContext context, InstallAction parentAction) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }



    private static final long serialVersionUID = 1L;

    /**
     * Uses the same casts and wrapping as the other two-argument service checks, so it returns the
     * same answer as I4jScript_Internal_469 for the same context.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isServiceInstallSelected(
                (InstallerContext)context[0],
                (InstallAction)context[1]));
    }
}
