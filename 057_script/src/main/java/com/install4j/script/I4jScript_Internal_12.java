/*
 * Evaluates a boolean condition for an uninstall action that is true only when the uninstaller
 * runs interactively; the action argument is not consulted.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_12 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final UninstallerContext context, final UninstallAction action) throws Exception {
        return !context.isUnattended();
    }

    @Override
    protected Object evaluate(Object[] p) throws Exception {
        // Expects the context at index 0 and the action at index 1; any other type there throws
        // ClassCastException before evaluation.
        return PrimitiveWrapper.wrap(eval((UninstallerContext) p[0], (UninstallAction) p[1]));
    }
}
