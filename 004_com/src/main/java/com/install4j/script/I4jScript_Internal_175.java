/*
 * Condition that is true when the component with id "typical" is present and selected, and false
 * in every other case.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_175 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        InstallationComponentSetup compNSC = context.getInstallationComponentById("typical");
        // Checking for null before isSelected() makes an absent component count as not selected,
        // so the method returns false for it.
        if (compNSC != null && compNSC.isSelected()) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1]));
    }
}
