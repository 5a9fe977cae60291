/*
 * Screen condition that is false whenever the installer has confirmed an update of an existing
 * installation, and otherwise true only when the tipoInstal variable is nonzero.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15269 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen) throws Exception {
        // tipoInstal must hold an Integer when the update flag is false, because it is unboxed for
        // the comparison.
        return context.getBooleanVariable("sys.confirmedUpdateInstallation") ? false : (Integer) context.getVariable("tipoInstal") != 0;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
    }

}
