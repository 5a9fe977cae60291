/*
 * True only when "Repair" is true and the lowercased "distroName" variable contains the text of
 * the compiler variable SUPPORTED_DISTRO_UBUNTU_NAME.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_183 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // Repair is tested first, so when it is false the distro name is not read; only distroName
        // is lowercased, while the compiler variable's text is used as is.
        if (context.getBooleanVariable("Repair") && ((String) context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("SUPPORTED_DISTRO_UBUNTU_NAME").toString())) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1]));
    }
}
