/*
 * Action script that records the PLUGIN_VPN_INSTALLED install event through InstallUtil and
 * reports success.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

public class I4jScript_Internal_1091 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction thisObject) throws Exception {
        // An exception from the logging call propagates out of evaluate instead of being
        // swallowed.
        InstallUtil.logInstallEvent(installerContext,"PLUGIN_VPN_INSTALLED");
        // The unconditional true means this action is reported as succeeded whenever it completes
        // without throwing.
        return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(
                eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[1]));
    }
}
