/*
 * Tells the runtime whether the installation component with id VPNPP is selected, by looking it up
 * in the context.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_524 extends Script {
    private static final long serialVersionUID = 1L;
    private boolean eval(InstallerContext context) throws Exception {
         InstallationComponentSetup vpnPPComponent = context.getInstallationComponentById("VPNPP");
        
        // A null lookup, meaning no such component, counts as not selected, so the script yields
        // false instead of throwing NullPointerException.
        return vpnPPComponent == null ? false : vpnPPComponent.isSelected();
    }

    @Override
    protected Object evaluate(Object[] params) throws Exception {
        // Only index 0 of the parameter array is read.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) params[0]));
    }
}
