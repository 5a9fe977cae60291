/*
 * Answers true exactly when the installer context is not in console mode; the form environment
 * argument is cast but never read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_391 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormEnvironment formEnvironment) throws Exception {
        return !context.isConsole();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // PrimitiveWrapper boxes the boolean because evaluate must return an Object.
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (FormEnvironment) args[1]
                )
        );
    }
}
