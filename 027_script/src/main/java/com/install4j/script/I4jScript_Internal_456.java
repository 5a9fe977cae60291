package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_456 extends Script {


    private boolean isWindows(InstallerContext context) throws Exception {
        return Util.isWindows();
    }



    private static final long serialVersionUID = 1L;

    /**
     * Reads just context[0], which the check never uses; the cast still requires it to be an
     * InstallerContext, and the boolean is wrapped.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isWindows(
(InstallerContext)context[0]));
    }
}
