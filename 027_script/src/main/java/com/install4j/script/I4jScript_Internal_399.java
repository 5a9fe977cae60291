/*
 * Returns true when the installer is not running in console mode, boxing the result; it takes only
 * the installer context, and a console run yields false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_399 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        return !context.isConsole();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0]
                )
        );
    }
}
