/*
 * Returns whether the installation component with id "engine" is selected, as the boolean result
 * of the script.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_173 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context) throws Exception {
        InstallationComponentSetup compNsc = context.getInstallationComponentById("engine");
        return compNsc.isSelected();
    }

    protected Object evaluate(Object[] _args) throws Exception {
        // The single argument at _args[0] must be an InstallerContext; the boolean from eval is
        // wrapped and returned as an Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0]));
    }
}
