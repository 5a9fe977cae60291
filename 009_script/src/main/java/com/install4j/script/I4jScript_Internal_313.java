package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Condition for the WebAdmin install action. Returns true only when the add-on
 * was opted into, the prerequisites check passed, BOTH WebAdmin licences were
 * accepted, and the host is macOS/Linux.
 */
public class I4jScript_Internal_313 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * All five conditions must hold: the same two gates as the first licence screen plus both
     * licence flags. On any host other than macOS or Linux the action never runs.
     */
    private boolean eval(final InstallerContext installerContext, final InstallAction installAction) throws Exception {
        if (installerContext.getBooleanVariable("installWebAdmin")
                && installerContext.getBooleanVariable("webadmin_prep_ok")
                && installerContext.getBooleanVariable("webadmin_license_1_accepted")
                && installerContext.getBooleanVariable("webadmin_license_2_accepted")
                && (Util.isMacOS() || Util.isLinux())) {
            return true;
        }
        return false;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
