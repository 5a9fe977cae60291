package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_452 extends Script {


    private boolean isNotServiceInstall(InstallerContext context) throws Exception {
        return !context.getBooleanVariable("app.install.service");
    }



    private static final long serialVersionUID = 1L;

    /**
     * Only context[0] is used; the negated flag is wrapped for the Object return.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isNotServiceInstall(
(InstallerContext)context[0]));
    }
}
