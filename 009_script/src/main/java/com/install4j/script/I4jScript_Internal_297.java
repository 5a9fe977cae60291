/*
 * Yields true only when installWebAdmin and webadmin_prep_ok are both true and the platform is
 * macOS or Linux. Any one false condition gives false.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_297 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext installerContext, final InstallerScreen thisScreen) throws Exception {
        // && stops at the first false condition, so webadmin_prep_ok and the platform are read
        // only when the ones before them hold.
        if (installerContext.getBooleanVariable("installWebAdmin")
            && installerContext.getBooleanVariable("webadmin_prep_ok")
            && (Util.isMacOS() || Util.isLinux())) {
            return true;
        }
        return false;
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
    }
}
