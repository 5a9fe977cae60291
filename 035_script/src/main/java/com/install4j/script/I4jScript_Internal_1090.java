/*
 * True when the installation component with id "VPN" exists and is selected by the user, and false
 * in every other case.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1090 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext) throws Exception {
        com.install4j.api.context.InstallationComponentSetup vpn = installerContext.getInstallationComponentById("VPN");
        // A component lookup that returns null yields false instead of a NullPointerException, so
        // a build without this component simply skips it.
        return vpn == null ? false : vpn.isSelected();
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(
                eval((com.install4j.api.context.InstallerContext) arguments[0]));
    }
}
