/*
 * Yields true only when the installer runs on Linux and the component with id "typical" is
 * selected; evaluate hands this to the caller as a wrapped boolean.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_165 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        InstallationComponentSetup compNsc = context.getInstallationComponentById("typical");
        // The && short-circuits, so off Linux the selection state is not read and the method
        // returns false.
        if (Util.isLinux() && compNsc.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1]));
    }
}
