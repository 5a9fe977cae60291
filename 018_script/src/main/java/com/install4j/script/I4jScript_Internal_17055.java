/*
 * Condition script that returns Util.isWindows and ignores its context and action arguments.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17055
 */
public class I4jScript_Internal_17055 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        boolean isWindows;
        isWindows = Util.isWindows();
        return isWindows;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Element 0 must be the installer context and element 1 the action. The boolean result is
        // passed through PrimitiveWrapper.wrap.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
