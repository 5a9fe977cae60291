/*
 * Tests whether the JVM runs on macOS: evaluate unpacks the argument array and hands it to eval,
 * and wraps the boolean result as an object.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_28 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction action) throws Exception {
        // Lowercasing lets "Mac OS X" match "mac"; neither parameter is consulted.
        return System.getProperty("os.name").toLowerCase().contains("mac");
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // args[0] must be an InstallerContext and args[1] an InstallAction, or the casts throw
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval(((InstallerContext) args[0]), (InstallAction) args[1]));
    }
}
