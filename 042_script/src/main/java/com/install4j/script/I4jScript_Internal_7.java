/*
 * eval ignores its arguments and always returns true; evaluate casts the first two parameters and
 * boxes that result through PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_7 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen) throws Exception {
        return true;
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        // The casts run before eval, so a wrong type at index 0 or 1 still throws
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], (InstallerScreen) parameters[1]));
    }
}
