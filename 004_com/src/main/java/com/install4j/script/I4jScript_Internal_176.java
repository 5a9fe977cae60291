/*
 * True only when the "engine" component is selected and the "typical" component is present but
 * left unselected.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_176 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        InstallationComponentSetup compNsc = context.getInstallationComponentById("typical");
        InstallationComponentSetup compNse = context.getInstallationComponentById("engine");
        // Each lookup is null-checked first; traced: typical selected gives false whatever engine
        // is, typical unselected with engine selected gives true, and either component missing
        // gives false.
        if (compNsc != null && compNse != null && !compNsc.isSelected() && compNse.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1]));
    }
}
