/*
 * Decides whether a Linux-only step should run. It yields true only on Linux, and only when the
 * installation has neither been run already nor been confirmed as an update.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17044
 */
public class I4jScript_Internal_17044 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        boolean confirmedUpdate;
        confirmedUpdate = context.getBooleanVariable("sys.confirmedUpdateInstallation");
        boolean alreadyExecuted;
        alreadyExecuted = context.getBooleanVariable("installationAlreadyExecuted");
        // Any one of the three conditions is enough to skip the step. For example, a confirmed
        // update on Linux with installationAlreadyExecuted false still returns false.
        if (alreadyExecuted || confirmedUpdate || !Util.isLinux()) {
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
