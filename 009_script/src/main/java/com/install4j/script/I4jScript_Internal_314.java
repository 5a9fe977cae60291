/*
 * Returns the boolean installer variable "executeLauncherAction", which evaluate reads from the
 * context it unpacks from the caller's argument array.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_314 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallAction component) throws Exception {
        return context.getBooleanVariable("executeLauncherAction");
    }

    protected Object evaluate(final Object[] objects) throws Exception {
        // The argument order is fixed: index 0 must be the installer context and index 1 the
        // action, or the casts throw ClassCastException.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) objects[0], (InstallAction) objects[1]));
    }
}
