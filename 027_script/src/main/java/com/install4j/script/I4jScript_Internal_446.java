/*
 * Reports whether the installer runs on Linux or macOS, using install4j's Util platform checks.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_446 extends Script {


    /**
     * The || short-circuits, so Util.isMacOS is only called when Util.isLinux returns false.
     */
    private boolean isLinuxOrMacOS(InstallerContext context) throws Exception {
        return (Util.isLinux() || Util.isMacOS());
    }



    private static final long serialVersionUID = 1L;

    /**
     * Only context[0] is read and cast; any other array entries are ignored.
     */
    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isLinuxOrMacOS(
(InstallerContext)context[0]));
    }
}
