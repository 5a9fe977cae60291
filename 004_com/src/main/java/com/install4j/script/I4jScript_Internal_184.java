/*
 * Condition that is true when the installer variable "distroName", lowercased, contains the text
 * of the compiler variable SUPPORTED_DISTRO_UBUNTU_NAME.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_184 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // This is a substring test, not equality; only the distro name is lowercased, and the
        // compiler variable is compared in its own case.
        if (((String) context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("SUPPORTED_DISTRO_UBUNTU_NAME").toString())) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1]));
    }
}
