/*
 * Returns Util.isMacOS() and reads nothing from the InstallerContext in slot 0. The result depends
 * only on the host operating system.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_826 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
            return Util.isMacOS();
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0]));
    }
}
