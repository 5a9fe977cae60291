/*
 * Passes the boolean installer variable oldWinVersionUninstalled straight through as the script's
 * result, reading only the context from the first parameter.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_301 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        return context.getBooleanVariable("oldWinVersionUninstalled");
    }

    protected Object evaluate(Object[] param) throws Exception {
        // Only param[0] is cast, so extra entries are ignored; an entry that is not an
        // InstallerContext throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) param[0]));
    }
}
