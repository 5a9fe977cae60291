/*
 * Returns the opposite of the boolean variable sys.programGroupDisabled, so the result is true
 * unless that flag is set to true. The action argument in slot 1 is cast but not read.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_825 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
            return !context.getBooleanVariable("sys.programGroupDisabled");
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0], (InstallAction) values[1]));
    }
}
