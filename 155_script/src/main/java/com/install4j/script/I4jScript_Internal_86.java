/*
 * Reports whether the installation component with ID "3346" is selected, and hands that boolean
 * back through the generic evaluate entry point.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_86 extends Script {
    private  static final long serialVersionUID = 1l;
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		return context.getInstallationComponentById("3346").isSelected();

    }
    protected Object evaluate(Object[] args) throws Exception {
        // args must hold the installer context at index 0 and the action at index 1; the boolean
        // result is passed through PrimitiveWrapper.wrap because evaluate returns Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
