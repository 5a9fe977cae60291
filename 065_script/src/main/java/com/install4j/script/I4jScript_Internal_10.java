/*
 * Script hook whose evaluate casts its first two arguments to the installer context and action,
 * then returns a fixed string wrapped by PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_10 extends Script {

    private static final long serialVersionUID = 1L;

    /**
     * Ignores both parameters and always returns the same constant string.
     */
    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        return "http://192.168.50.22/reference/settings.xml";
    }

    protected Object evaluate(Object args[]) throws Exception {
        // Expects args to hold at least two elements of these types; otherwise the index or cast
        // throws.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
