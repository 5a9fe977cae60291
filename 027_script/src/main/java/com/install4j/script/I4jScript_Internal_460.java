package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_460 extends Script {


    private boolean isServiceInstall(InstallerContext context) throws Exception {
        return context.getBooleanVariable("app.install.service");
    }



    private static final long serialVersionUID = 1L;

    /**
     * Needs only an InstallerContext at context[0]; the same flag is read by
     * I4jScript_Internal_461, 462, 464, 465 and 469 to 471.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isServiceInstall(
                (InstallerContext)context[0]));
    }
}
