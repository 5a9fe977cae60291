/*
 * Decides whether an old settings folder exists during a fresh install, combining two installer
 * variables into one boolean.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_99 extends Script {
    private static final long serialVersionUID = 1L;

    @Override
    protected Object evaluate(Object[] params) throws Exception {
        // params must hold the installer context first, then the action.
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (InstallAction) params[1]));
    }

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
    // An unset variable unboxes from null and throws NullPointerException.
    boolean oldSettingsFolderExists = (Boolean)context.getVariable("oldSettingsFolderExists");
    boolean isFreshInstall = (Boolean)context.getVariable("isFreshInstall");

    return (oldSettingsFolderExists && isFreshInstall);
    }

}
