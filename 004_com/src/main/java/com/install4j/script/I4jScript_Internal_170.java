/*
 * Condition that is true only when the component "engine" is selected while the component
 * "typical" exists but is not selected.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_170 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        InstallationComponentSetup compNsc = context.getInstallationComponentById("typical");
        InstallationComponentSetup compNse = context.getInstallationComponentById("engine");
        // Both null checks run before any isSelected() call; traced: typical unselected and engine
        // selected gives true, both selected gives false, and a missing component gives false.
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
