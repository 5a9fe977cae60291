/*
 * Returns the selection state of the installation component with id "typical" as the script's
 * boolean result, passed back through evaluate after PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_171 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        InstallationComponentSetup compNsc = context.getInstallationComponentById("typical");
        return compNsc.isSelected();
    }

    protected Object evaluate(Object[] _args) throws Exception {
        // Only _args[0] is read; it is cast to InstallerContext before eval runs.
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0]));
    }
}
