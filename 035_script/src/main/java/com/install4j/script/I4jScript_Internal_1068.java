/*
 * Sets the progress bar to 5 percent in GUI mode, then asks InstallUtil to shut down a running
 * client instance. It returns true unless that helper throws.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1068 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {

        // Unattended runs skip the progress update; the shutdown call below runs in both modes.
        if (!context.isUnattended()) {

            context.getProgressInterface().setPercentCompleted(5);
        }

        com.calremex.install4j.InstallUtil.shutdownRunningClientInstance(context);

        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
