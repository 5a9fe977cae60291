/*
 * Returns null on every call, which evaluate hands on through PrimitiveWrapper.wrap, and the
 * arguments are unused.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17062
 */
public class I4jScript_Internal_17062 extends Script {

    private static final long serialVersionUID = 1L;

    private java.lang.Object eval(InstallerContext context, InstallAction action) throws Exception {
            return null;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // The array needs at least two elements, or indexing it throws
        // ArrayIndexOutOfBoundsException.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
