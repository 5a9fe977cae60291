/*
 * Yields null as the script result. evaluate casts the context and action out of the argument
 * array and wraps what eval returns.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15307 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(final InstallerContext context, final InstallAction action) throws Exception {
        return null;
    }

    @Override
	protected Object evaluate(final Object[] arguments) throws Exception {
        // The argument array needs at least two entries of the cast types.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
