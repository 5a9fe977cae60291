/*
 * Returns true unless the installer variable "sys.programGroupDisabled" is true, with the negated
 * boolean boxed as the script result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether the program group has not been disabled.
 */
public class I4jScript_Internal_477 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Negating the variable flips its meaning: disabled true gives false, disabled false gives
     * true.
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        return !context.getBooleanVariable("sys.programGroupDisabled");
    }

    /**
     * Index 0 must be the context and index 1 the action.
     */
    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
