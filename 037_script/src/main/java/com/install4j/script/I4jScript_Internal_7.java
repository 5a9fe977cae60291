/*
 * Condition script that is true only when the installer variable executeLauncherAction is true and
 * the installation is not unattended, with the result wrapped as an object for the Script base
 * class.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_7 extends Script {

    private static final long serialVersionUID = 1l;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // An unattended run yields false even when executeLauncherAction is set.
        if (
           context.getBooleanVariable("executeLauncherAction")
           &&
           !context.isUnattended()
        ) return true;else return false;
    }

    protected Object evaluate(Object[] data) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) data[0], (InstallAction) data[1]));
    }
}
