/*
 * Uninstaller condition that is true on every platform except Windows, as Util.isWindows reports.
 * evaluate casts only the single uninstaller context parameter, which eval ignores, and boxes the
 * result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_661 extends Script {
    private boolean eval(UninstallerContext context) throws Exception {

        return !(Util.isWindows());
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0]));
    }

    private static final long serialVersionUID = 1L;
}
