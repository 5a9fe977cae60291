/*
 * Returns true only when the boolean variable "installWebAdmin" is set, the installer is running
 * interactively rather than unattended, and the platform is Windows.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_317 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallAction component) throws Exception {
        final boolean rtn;
        // The && chain short-circuits, so once the variable is false the mode and platform are not
        // checked.
        if (context.getBooleanVariable("installWebAdmin") && !(context.isUnattended()) && Util.isWindows()) {
            rtn = true;
        } else {
            rtn = false;
        }
        return rtn;
    }

    protected Object evaluate(final Object[] objects) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) objects[0], (InstallAction) objects[1]));
    }
}
