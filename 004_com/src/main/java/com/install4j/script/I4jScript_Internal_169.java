/*
 * Condition that is true when the installation component with id "typical" exists and is selected,
 * and false otherwise; the result reaches the caller through evaluate.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_169 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        InstallationComponentSetup compNsc = context.getInstallationComponentById("typical");
        // The null check comes first, so an unknown id yields false rather than a call on a
        // missing component.
        if (compNsc != null && compNsc.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object[] _args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)_args[0], (InstallAction)_args[1]));
    }
}
