package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_469 extends Script {


    private boolean isServiceInstallEnabled(InstallerContext context, InstallAction parentAction) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }



    private static final long serialVersionUID = 1L;

    /**
     * Both slots are cast, so context[1] must be an InstallAction or null; the flag is wrapped
     * into the returned Object.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isServiceInstallEnabled(
                (InstallerContext)context[0],
                (InstallAction)context[1]));
    }
}
