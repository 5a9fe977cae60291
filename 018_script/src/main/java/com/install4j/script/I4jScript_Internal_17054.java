/*
 * Returns true only on 64-bit Windows. Every other system, and 32-bit Windows, gives false.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17054
 */
public class I4jScript_Internal_17054 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // isWindows is evaluated first, so is64BitWindows is only consulted on Windows.
        if (Util.isWindows() && Util.is64BitWindows()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
