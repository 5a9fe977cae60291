/*
 * Returns false only when the installation has already been executed and this is not a confirmed
 * update. In every other case it returns true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17050
 */
public class I4jScript_Internal_17050 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        boolean confirmedUpdate;
        confirmedUpdate = context.getBooleanVariable("sys.confirmedUpdateInstallation");
        boolean alreadyExecuted;
        alreadyExecuted = context.getBooleanVariable("installationAlreadyExecuted");
        // The condition reduces to alreadyExecuted && !confirmedUpdate. A repeated run that is not
        // an update gives false, while a first run or a confirmed update gives true.
        if (alreadyExecuted && (!alreadyExecuted || !confirmedUpdate)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
