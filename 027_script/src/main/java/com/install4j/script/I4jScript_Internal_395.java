/*
 * Returns true only when the installer runs on Windows, as reported by Util.isWindows; the context
 * argument is not consulted.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_395 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        return Util.isWindows();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // The result is boxed because evaluate must return an Object.
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0]
                )
        );
    }
}
