package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_455 extends Script {


    private boolean isMacOS(InstallerContext context) throws Exception {
        return Util.isMacOS();
    }



    private static final long serialVersionUID = 1L;

    /**
     * Only context[0] is cast; the InstallerContext is passed but unused by the check, and the
     * boolean is wrapped as the result.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isMacOS(
(InstallerContext)context[0]));
    }
}
