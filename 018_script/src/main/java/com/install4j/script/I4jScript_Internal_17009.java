/*
 * Condition with the same logic as its sibling: evaluate casts the context and screen from params
 * and returns the negated sys.confirmedUpdateInstallation flag as a wrapped boolean.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17009 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen is1)
            throws Exception {
        // Devuelve false si ya se confirmó una actualización de la instalación.
        return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(Object[] params) throws Exception {
        // The screen in params[1] is cast but unused; the result depends on the context alone.
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (InstallerScreen) params[1]));
    }
}
