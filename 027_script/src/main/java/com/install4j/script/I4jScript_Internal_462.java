package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_462 extends Script {


    private boolean isInstallingAsService(InstallerContext context, InstallAction parentAction) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }



    private static final long serialVersionUID = 1L;

    /**
     * context[1] must still cast to InstallAction even though the method ignores it; the flag is
     * wrapped as an Object.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isInstallingAsService(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
