/*
 * Returns true only when the installer is not in console mode; this variant takes just two
 * arguments, the context and the form environment.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_220 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(final InstallerContext context, final FormEnvironment fe) throws Exception {
return !context.isConsole();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // evaluate reads only args[0] and args[1].
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormEnvironment)args[1]));
    }
}
