/*
 * Returns the number 0 as the script result, wrapped by evaluate after casting its two arguments.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15315 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(final InstallerContext context, final InstallAction action) throws Exception {
        // The int is autoboxed to Integer because eval's return type is Object.
        return 0;
    }

    @Override
	protected Object evaluate(final Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
