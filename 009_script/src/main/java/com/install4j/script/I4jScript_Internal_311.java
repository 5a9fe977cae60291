package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Condition for the first WebAdmin licence screen. Returns true when the user
 * opted into the WebAdmin add-on AND the prerequisites check passed AND the host
 * is macOS/Linux. Otherwise false, so the screen is skipped.
 */
public class I4jScript_Internal_311 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Unlike the install-action condition, licence acceptance is not required here. On any host
     * other than macOS or Linux the result is always false, whatever the flags.
     */
    private boolean eval(final InstallerContext installerContext, final InstallerScreen installerScreen) throws Exception {
        if (installerContext.getBooleanVariable("installWebAdmin")
                && installerContext.getBooleanVariable("webadmin_prep_ok")
                && (Util.isMacOS() || Util.isLinux())) {
            return true;
        }
        return false;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1]));
    }
}
