/*
 * Yields true only when installWebAdmin is true and the platform is macOS or Linux. On Windows the
 * result is always false.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_296 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext installerContext, final InstallAction thisAction) throws Exception {

        // The platform is only checked when installWebAdmin is true, because && stops at the first
        // false operand.
        if (installerContext.getBooleanVariable("installWebAdmin") && (Util.isMacOS() || Util.isLinux())) {
            return true;
        }
        return false;
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
