/*
 * Returns null as this script's result without consulting the installer context or action.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A script internal to the installer.
 */
public class I4jScript_Internal_16972 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        return null;
    }

    protected Object evaluate(Object[] _arguments) throws Exception {
        // Both casts happen before eval, so a null argument passes through but a value of another
        // type throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext)_arguments[0],(InstallAction)_arguments[1]));
    }

}
