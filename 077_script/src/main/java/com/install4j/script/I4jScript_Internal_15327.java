/*
 * Returns the one-letter String "N" after evaluate casts arguments 0 and 1 and wraps eval's value.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15327 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(final InstallerContext context, final InstallAction action) throws Exception {
        return "N";
    }

    @Override
	protected Object evaluate(final Object[] arguments) throws Exception {
        // Casting fails with ClassCastException on mismatched argument types.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
