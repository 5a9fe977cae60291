/*
 * Returns the opposite of the boolean variable sys.confirmedUpdateInstallation. For the same
 * context it is therefore always the inverse of I4jScript_Internal_813's result. The
 * InstallerScreen argument in slot 1 is cast but not read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_818 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen) throws Exception {
            return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0], (InstallerScreen) values[1]));
    }
}
