package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_471 extends Script {


    private boolean isServiceInstallChosen(InstallerContext context, InstallAction parentAction) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }



    private static final long serialVersionUID = 1L;

    /**
     * context[0] and context[1] are cast in order before the call; a shorter array throws
     * ArrayIndexOutOfBoundsException, and the InstallAction is unused.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isServiceInstallChosen(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
