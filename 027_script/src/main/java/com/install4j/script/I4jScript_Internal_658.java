/*
 * Uninstaller screen condition that yields the boolean value of sys.component.1161. evaluate casts
 * the uninstaller context and current screen from the parameter array, uses only the context, and
 * returns the result boxed by PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_658 extends Script {
    private boolean eval(UninstallerContext context, UninstallerScreen currentScreen) throws Exception {
        return context.getBooleanVariable("sys.component.1161");
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (UninstallerScreen)parameters[1]));
    }

    private static final long serialVersionUID = 1L;
}
