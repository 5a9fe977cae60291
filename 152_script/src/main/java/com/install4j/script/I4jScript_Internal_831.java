/*
 * Returns the current time in milliseconds from System.currentTimeMillis, autoboxed to a Long
 * because eval returns Object. Each call takes a new reading, and neither the context nor the
 * action is read.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_831 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction installAction) throws Exception {
        return System.currentTimeMillis();
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        return PrimitiveWrapper.wrap((Object) eval((InstallerContext) values[0], (InstallAction) values[1]));
    }
}
