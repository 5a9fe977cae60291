/*
 * Sets the progress status message to the localized "launching.word" text, a space, the
 * "sys.shortName" compiler variable and " ...", then reports success.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Utility that sets the installer's status message to "Launching <application> ...".
 */
public class I4jScript_Internal_496 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * For example, a message of "Launching" and a short name of "App" produce "Launching App ...".
     */
    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        context.getProgressInterface().setStatusMessage(context.getMessage("launching.word") + " " + context.getCompilerVariable("sys.shortName") + " ...");
        // The result is always true, because no branch here can report failure.
        return true;
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
